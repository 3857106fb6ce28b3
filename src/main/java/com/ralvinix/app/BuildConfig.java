package com.ralvinix.app;

public final class BuildConfig {
}
