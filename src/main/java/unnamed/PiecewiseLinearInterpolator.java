/*
 * Evaluates a multi-dimensional curve that is linear between sample points xs, each point k having
 * the value row ys[k]. getPos finds the segment containing x and blends its two end rows by the
 * fraction s. getSlope returns a segment's per-dimension slope, where x is clamped into the
 * sampled range. Outside that range, extrapolate (on by default) continues the end segment's
 * slope; otherwise the end row is returned. The two array forms of getPos share the slopes buffer.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.CurveFit;

/**
 * Continuous, piecewise linear, function in multiple dimension.
 */

public class PiecewiseLinearInterpolator extends CurveFit {
    /**
     * Must be ascending for the segment search to work; it is held by reference, not copied.
     */
    public double[] xs;
    /**
     * One row per entry of xs, each row as long as ys[0].
     */
    public double[][] ys;
    public double[] slopes; // scratch buffer for the slopes at the ends
    public double offset = Double.NaN;
    public boolean extrapolate = true;

    public PiecewiseLinearInterpolator(double[] x, double[][] y) {
        // The width of the first row sets the dimension used for the slopes buffer and by every
        // later call.
        int dim = y[0].length;
        // Allocated once and reused by the two array forms of getPos, so concurrent calls on one
        // instance share it.
        slopes = new double[dim];
        xs = x;
        ys = y;
        if (dim > 2) {
            double prevx = 0;
            double prevy = 0;
            for (int k = 0; k < x.length; k++) {
                double thisx = y[k][0];
                double thisy = y[k][0];
                if (k > 0) {
                    Math.hypot(thisx - prevx, thisy - prevy);
                }
                prevx = thisx;
                prevy = thisy;
            }
            this.offset = 0;
        }
    }

    @Override
    public void getSlope(double x, double[] v) {
        int count = xs.length;
        int dim = ys[0].length;
        // Clamping makes points outside the range use the end segment's slope. At a shared point
        // xs[i], the earlier segment wins because of the <= test.
        if (x <= xs[0]) x = xs[0];
        else if (x >= xs[count - 1]) x = xs[count - 1];
        for (int i = 0; i < count - 1; i++) {
            double x2 = xs[i + 1];
            if (x <= x2) {
                double x1 = xs[i];
                double y1, y2;
                for (int k = 0; k < dim; k++) {
                    y1 = ys[i][k];
                    y2 = ys[i + 1][k];
                    // For example, with xs {0, 1, 3} and ys {{0}, {2}, {6}}, x = 2 falls in
                    // segment 1, giving (6 - 2) / (3 - 1) = 2.
                    v[k] = (y2 - y1) / (x2 - x1);
                }
                break;
            }
        }
    }

    @Override
    public double getSlope(double x, int dimension) {
        int count = xs.length;
        if (x < xs[0]) x = xs[0];
        else if (x >= xs[count - 1]) x = xs[count - 1];
        for (int i = 0; i < count - 1; i++) {
            double x2 = xs[i + 1];
            if (x <= x2) {
                double x1 = xs[i];
                double y1, y2;
                y1 = ys[i][dimension];
                y2 = ys[i + 1][dimension];
                return (y2 - y1) / (x2 - x1);
            }
        }
        // Reached when xs has a single point, since the loop then never runs, or when x is NaN.
        return 0;
    }

    @Override
    public double[] getTimePoints() {
        return xs;
    }

    @Override
    public void getPos(double x, double[] v) {
        int sz = xs.length;
        int qsz = ys[0].length;
        // For example, with xs {0, 1, 3} and ys {{0}, {2}, {6}}, x = 5 extrapolates to 6 + (5 - 3)
        // * 2 = 10, or clamps to 6 when extrapolate is false.
        if (extrapolate) {
            if (x <= xs[0]) {
                getSlope(xs[0], slopes);
                for (int ix = 0; ix < qsz; ++ix) {
                    v[ix] = ys[0][ix] + (x - xs[0]) * slopes[ix];
                }
                return;
            }
            if (x >= xs[sz - 1]) {
                getSlope(xs[sz - 1], slopes);
                for (int ix = 0; ix < qsz; ++ix) {
                    v[ix] = ys[sz - 1][ix] + (x - xs[sz - 1]) * slopes[ix];
                }
                return;
            }
        } else {
            if (x <= xs[0]) {
                for (int ix = 0; ix < qsz; ++ix) {
                    v[ix] = ys[0][ix];
                }
                return;
            }
            if (x >= xs[sz - 1]) {
                for (int ix = 0; ix < qsz; ++ix) {
                    v[ix] = ys[sz - 1][ix];
                }
                return;
            }
        }
        for (int i = 0; i < sz - 1; i++) {
            // For ascending xs, the interpolation step below also runs on an exact match, with s =
            // 0, and writes the same values.
            if (x == xs[i]) {
                for (int ix = 0; ix < qsz; ++ix) {
                    v[ix] = ys[i][ix];
                }
            }
            if (x < xs[i + 1]) {
                double x1 = xs[i];
                double x2 = xs[i + 1];
                // For example, x = 2 gives s = (2 - 1) / (3 - 1) = 0.5, so the value is 2 * 0.5 +
                // 6 * 0.5 = 4 for the sample above.
                double s = (x - x1) / (x2 - x1);
                for (int ix = 0; ix < qsz; ++ix) {
                    v[ix] = ys[i][ix] * (1 - s) + ys[i + 1][ix] * s;
                }
                return;
            }
        }
    }

    /**
     * Same steps as the double[] form, with each result narrowed to float.
     */
    @Override
    public void getPos(double x, float[] v) {
        int sz = xs.length;
        int qsz = ys[0].length;
        if (extrapolate) {
            if (x <= xs[0]) {
                getSlope(xs[0], slopes);
                for (int ix = 0; ix < qsz; ++ix) {
                    v[ix] = (float) (ys[0][ix] + (x - xs[0]) * slopes[ix]);
                }
                return;
            }
            if (x >= xs[sz - 1]) {
                getSlope(xs[sz - 1], slopes);
                for (int ix = 0; ix < qsz; ++ix) {
                    v[ix] = (float) (ys[sz - 1][ix] + (x - xs[sz - 1]) * slopes[ix]);
                }
                return;
            }
        } else {
            if (x <= xs[0]) {
                for (int ix = 0; ix < qsz; ++ix) {
                    v[ix] = (float) ys[0][ix];
                }
                return;
            }
            if (x >= xs[sz - 1]) {
                for (int ix = 0; ix < qsz; ++ix) {
                    v[ix] = (float) ys[sz - 1][ix];
                }
                return;
            }
        }
        for (int i = 0; i < sz - 1; i++) {
            if (x == xs[i]) {
                for (int ix = 0; ix < qsz; ++ix) {
                    v[ix] = (float) ys[i][ix];
                }
            }
            if (x < xs[i + 1]) {
                double x1 = xs[i];
                double x2 = xs[i + 1];
                double s = (x - x1) / (x2 - x1);
                for (int ix = 0; ix < qsz; ++ix) {
                    v[ix] = (float) (ys[i][ix] * (1 - s) + ys[i + 1][ix] * s);
                }
                return;
            }
        }
    }

    /**
     * Single-dimension form that calls the scalar getSlope, so it does not touch the shared slopes
     * buffer.
     */
    @Override
    public double getPos(double x, int dimension) {
        int sz = xs.length;
        if (extrapolate) {
            if (x <= xs[0]) {
                return ys[0][dimension] + (x - xs[0]) * getSlope(xs[0], dimension);
            }
            if (x >= xs[sz - 1]) {
                return ys[sz - 1][dimension] + (x - xs[sz - 1]) * getSlope(xs[sz - 1], dimension);
            }
        } else {
            if (x <= xs[0]) {
                return ys[0][dimension];
            }
            if (x >= xs[sz - 1]) {
                return ys[sz - 1][dimension];
            }
        }
        for (int i = 0; i < sz - 1; i++) {
            if (x == xs[i]) {
                return ys[i][dimension];
            }
            if (x < xs[i + 1]) {
                double x1 = xs[i];
                double x2 = xs[i + 1];
                double s = (x - x1) / (x2 - x1);
                return ys[i][dimension] * (1 - s) + ys[i + 1][dimension] * s;
            }
        }
        // Reached when x is NaN, since every comparison above then fails.
        return 0;
    }
}
