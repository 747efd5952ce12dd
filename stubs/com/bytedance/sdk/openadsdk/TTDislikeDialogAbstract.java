package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the TT ad SDK's base of a custom dislike dialog. */
public abstract class TTDislikeDialogAbstract extends Dialog {

    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    public abstract ViewGroup.LayoutParams getLayoutParams();

    public abstract int[] getTTDislikeListViewIds();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        if (getLayoutParams() != null) {
            setContentView(content, getLayoutParams());
        } else {
            setContentView(content);
        }
    }

    /** The SDK's personalization page is not rebuilt; the stand-in only closes the dialog. */
    protected void startPersonalizePromptActivity() {
        dismiss();
    }
}
