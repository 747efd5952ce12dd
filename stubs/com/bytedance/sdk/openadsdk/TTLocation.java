package com.bytedance.sdk.openadsdk;

/** Stand-in for the TT ad SDK's location value. */
public class TTLocation {
}
