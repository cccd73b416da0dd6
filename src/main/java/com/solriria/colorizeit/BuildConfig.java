package com.solriria.colorizeit;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
