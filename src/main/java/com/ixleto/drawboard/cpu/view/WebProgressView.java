/*
 * Holds a 0 to 100 value and paints that share of the width from the left; setProgress redraws at
 * once.
 */
package com.ixleto.drawboard.cpu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A thin bar whose filled part follows the page's progress, 0 to 100. */
public class WebProgressView extends View {

    private final Paint paint = new Paint();
    private int progress;

    public WebProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(33, 99, 204));
    }

    public void setProgress(int newProgress) {
        progress = newProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The filled width scales with progress: on a 400-pixel view, progress 25 gives 400 * 25 /
        // 100f = 100 pixels; the float divisor keeps fractional widths.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
