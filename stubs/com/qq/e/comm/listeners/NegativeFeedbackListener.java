package com.qq.e.comm.listeners;

/** Stand-in for the GDT ad SDK's complaint listener. */
public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
