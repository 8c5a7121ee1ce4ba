package com.example.empirewar;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
