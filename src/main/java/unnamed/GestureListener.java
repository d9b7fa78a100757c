/*
 * Callbacks for transform, fling, scale and drag gestures, carrying float positions, deltas or
 * velocities.
 */
package unnamed;

public interface GestureListener {
    void onTransform(float scaleFactor, float focusX, float focusY, float dx, float dy);
    void onFling(float startX, float startY, float velocityX, float velocityY);
    void onScale(float x, float y, float factor);
    void onDrag(float dx, float dy);
}
