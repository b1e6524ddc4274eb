package com.bytedance.sdk.commonsdk.biz.proguard.ad;

/**
 * Stand-in for the status bar library's bar hiding modes (outside code that can't be had).
 */
public enum b {
    FLAG_SHOW_BAR,
    FLAG_HIDE_BAR
}
