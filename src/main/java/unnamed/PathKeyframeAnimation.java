/*
 * Maps a 0 to 1 progress value to a point along a keyframe's Path by arc length. One PointF, one
 * position array and one PathMeasure are reused across frames.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathKeyframeAnimation extends tf3<PointF> {
    /**
     * On the path-based branch, the same PointF comes back from every call and is overwritten by
     * the next one, so callers that keep it must copy it.
     */
    public final PointF point = new PointF();
    public final float[] pos = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();

    public dx4 lastSegment;

    public PathKeyframeAnimation(List<? extends sf3<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF i(sf3<PointF> keyframe, float input) {
        dx4 pathKeyframe = (dx4) keyframe;
        Path path = pathKeyframe.k();
        if (path == null) {
            // A keyframe without a path returns its own b value with no interpolation.
            return keyframe.b;
        }
        if (e != null) {
            PointF value = e.b(pathKeyframe.g, pathKeyframe.h, pathKeyframe.b, pathKeyframe.c, e(), input, f());
            if (value != null) {
                return value;
            }
        }
        // The PathMeasure is rebuilt only when the keyframe object changes, compared by identity,
        // so repeated frames on one segment skip setPath.
        if (lastSegment != pathKeyframe) {
            pathMeasure.setPath(path, false);
            lastSegment = pathKeyframe;
        }
        float length = pathMeasure.getLength();
        // For example, input 0.25 on a path of length 200 gives distance 50, and getPosTan writes
        // that point into pos.
        float distance = input * length;
        pathMeasure.getPosTan(distance, pos, null);

        point.set(pos[0], pos[1]);

        return point;
    }
}
