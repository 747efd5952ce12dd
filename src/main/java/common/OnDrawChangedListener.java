package common;

/** Told by SketchView after each change to its strokes. */
public interface OnDrawChangedListener {
    void updateUndoRedoButtons();
}
