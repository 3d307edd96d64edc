package com.lordenia.tinyaliensescape;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
