package com.bytedance.sdk.openadsdk;

/** Stand-in for the TT ad SDK's dislike feature. */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onCancel();

        void onSelected(int position, String value, boolean enforce);

        void onShow();
    }
}
