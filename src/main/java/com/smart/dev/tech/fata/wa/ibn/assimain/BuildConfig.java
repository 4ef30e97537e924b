package com.smart.dev.tech.fata.wa.ibn.assimain;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
