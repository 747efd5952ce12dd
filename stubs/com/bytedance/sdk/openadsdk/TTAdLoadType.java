package com.bytedance.sdk.openadsdk;

/** Stand-in for the TT ad SDK's load types. */
public enum TTAdLoadType {
    PRELOAD
}
