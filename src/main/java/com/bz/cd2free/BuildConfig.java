package com.bz.cd2free;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
