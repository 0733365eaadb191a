package com.torvabex.reporter_tv_rec_free;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
