/*
 * Draws a three-quarter arc whose start angle grows on each frame while started is set; each
 * onDraw schedules the next frame, so the turning runs only while the view keeps drawing and stops
 * after stop() lets one last frame go by.
 */
package com.ixleto.drawboard.cpu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A small arc that turns between start() and stop(). */
public class RotateLoading extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean started;
    private int angle;

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(33, 99, 204));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Six density-independent pixels, so the line looks equally thick at any screen density.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void start() {
        started = true;
        // Made visible as well, so start() works even when the view was hidden in the layout.
        setVisibility(VISIBLE);
        invalidate();
    }

    public void stop() {
        started = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by a full stroke width so the rounded caps and the line's outer half stay inside
        // the view.
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Sweeps 270 degrees from the current angle, leaving a 90-degree gap that makes the turn
        // visible.
        canvas.drawArc(bounds, angle, 270, false, paint);
        if (started) {
            // Ten degrees per frame, kept in 0 to 350; for example 350 becomes 0, so one full turn
            // takes 36 frames.
            angle = (angle + 10) % 360;
            postInvalidateOnAnimation();
        }
    }
}
