package com.ixleto.drawboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import common.OnDrawChangedListener;

/**
 * The board the finger draws on. Mode 0 is the pen, mode 1 the eraser; each finished stroke is one
 * entry of getPaths(), and undo moves the last one to the undone strokes.
 */
public class SketchView extends View {

    private final List<DrawPath> paths = new ArrayList<DrawPath>();
    private final List<DrawPath> undonePaths = new ArrayList<DrawPath>();
    private DrawPath currentPath;
    private OnDrawChangedListener onDrawChangedListener;
    private Bitmap openBitmap;
    private int mode;
    private int strokeColor = Color.BLACK;
    private int penSize;
    private int eraserSize;

    public SketchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static class DrawPath {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setOnDrawChangedListener(OnDrawChangedListener listener) {
        onDrawChangedListener = listener;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Sets the stroke width in pixels of the pen (mode 0) or of the eraser (mode 1). */
    public void setSize(int size, int mode) {
        if (mode == 0) {
            penSize = size;
        } else {
            eraserSize = size;
        }
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    public List<DrawPath> getPaths() {
        return paths;
    }

    public int getUndoneCount() {
        return undonePaths.size();
    }

    public void undo() {
        if (!paths.isEmpty()) {
            undonePaths.add(paths.remove(paths.size() - 1));
            onChanged();
        }
    }

    public void redo() {
        if (!undonePaths.isEmpty()) {
            paths.add(undonePaths.remove(undonePaths.size() - 1));
            onChanged();
        }
    }

    /** Removes the strokes, the undone strokes and the opened picture. */
    public void clear() {
        paths.clear();
        undonePaths.clear();
        openBitmap = null;
        onChanged();
    }

    public Bitmap getOpenBitmap() {
        return openBitmap;
    }

    /** Puts the picture on the board as its background, in place of what was there. */
    public void setOpenBitmap(Context context, Bitmap bitmap) {
        paths.clear();
        undonePaths.clear();
        openBitmap = bitmap;
        onChanged();
    }

    /** Told that the board as it stands was saved. Nothing on the board asks about it, so no mark is kept. */
    public void markSaved() {
    }

    /** Told that the board with its opened picture was saved, as markSaved is. */
    public void markOpenBitmapSaved() {
    }

    /** The opened picture and the strokes on white, at the view's size; null while no stroke is drawn. */
    public Bitmap getBitmap() {
        if (paths.isEmpty()) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawBoard(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBoard(canvas);
    }

    private void drawBoard(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        if (openBitmap != null) {
            canvas.drawBitmap(openBitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        // The strokes lie on a layer of their own, so the eraser clears strokes, not the picture.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (DrawPath drawPath : paths) {
            canvas.drawPath(drawPath.path, drawPath.paint);
        }
        if (currentPath != null) {
            canvas.drawPath(currentPath.path, currentPath.paint);
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new DrawPath();
                currentPath.paint.setStyle(Paint.Style.STROKE);
                currentPath.paint.setStrokeCap(Paint.Cap.ROUND);
                currentPath.paint.setStrokeJoin(Paint.Join.ROUND);
                if (mode == 0) {
                    currentPath.paint.setColor(strokeColor);
                    currentPath.paint.setStrokeWidth(penSize);
                } else {
                    currentPath.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    currentPath.paint.setStrokeWidth(eraserSize);
                }
                currentPath.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                currentPath.path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                currentPath.path.lineTo(x, y);
                paths.add(currentPath);
                currentPath = null;
                undonePaths.clear();
                onChanged();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void onChanged() {
        invalidate();
        if (onDrawChangedListener != null) {
            onDrawChangedListener.updateUndoRedoButtons();
        }
    }
}
