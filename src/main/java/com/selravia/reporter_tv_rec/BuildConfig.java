package com.selravia.reporter_tv_rec;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
