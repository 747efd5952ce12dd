/*
 * An ImageView that measures itself square, taking its height from its measured width, and keeps a
 * weak link to an AsyncTask that callers can set and read back.
 */
package com.ixleto.drawboard;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** 让控件高度等于宽度 **/
public class SquareImageView extends ImageView {

	private WeakReference<AsyncTask<?, ?, ?>> asyncTaskRef;

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AsyncTask<?, ?, ?> getAsyncTask() {
		Reference<AsyncTask<?, ?, ?>> ref = asyncTaskRef;
		return (ref != null) ? ref.get() : null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Height copies width, so a cell measured 300 wide becomes 300 by 300.
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}

	public void setAsyncTask(AsyncTask<?, ?, ?> asyncTask) {
		asyncTaskRef = new WeakReference<AsyncTask<?, ?, ?>>(asyncTask);
	}

}
