package com.lordania.etisalat;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
