package com.jaldavan.safepay;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
