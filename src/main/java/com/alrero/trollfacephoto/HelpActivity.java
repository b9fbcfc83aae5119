package com.alrero.trollfacephoto;

import android.app.Activity;

/**
 * Declares no behaviour of its own beyond what Activity provides.
 */
public class HelpActivity extends Activity {
}
