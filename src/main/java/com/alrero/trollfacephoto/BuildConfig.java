package com.alrero.trollfacephoto;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
