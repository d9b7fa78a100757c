/*
 * Builds a piecewise 2-D path through a list of timed (x, y) points. Each interval between
 * consecutive times becomes an ArcSegment, which is either a straight line or a quarter of an
 * ellipse that starts out horizontal or vertical. Arc segments move along their arcs at close to
 * constant speed by mapping elapsed time through a length table to an angle. Position and slope
 * queries clamp t to the knot range or, for positions when useArcLength is set, extrapolate along
 * the end tangent, and then use the first segment whose end time is at or after t. For an arc
 * segment, each query first calls updateAngle, which stores a sine and cosine on the segment, and
 * only then reads them through getPointX, getPointY or the derivative getters.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.CurveFit;

import java.util.Arrays;

public class ArcLengthCurve extends CurveFit {
    /**
     * Knot times, one per row of values. Lookups assume they increase, since queries take the
     * first segment whose end is at or after t.
     */
    public final double[] positions;
    public ArcSegment[] segments;
    /**
     * When true, getPos extrapolates beyond the first or last knot along that segment's tangent;
     * when false, getPos clamps t to the knot range. getSlope clamps in both cases.
     */
    public boolean useArcLength = true;

    public ArcLengthCurve(int[] waveShape, double[] time, double[][] values) {
        this.positions = time;

        // One segment per gap between times, so time needs at least two entries, waveShape one
        // entry per segment, and values one row of at least two columns per time.
        segments = new ArcSegment[time.length - 1];
        // direction starts as START_VERTICAL, so the first shape-3 segment starts horizontal.
        int direction = 1;
        int mode = 1;
        for (int i = 0; i < segments.length; i++) {
            // Shape values outside 0 to 3 keep the mode set for the previous segment.
            switch (waveShape[i]) {
                case 0:
                    mode = ArcSegment.LINEAR;
                    break;
                case 1:
                    mode = ArcSegment.START_VERTICAL;
                    direction = ArcSegment.START_VERTICAL;
                    break;
                case 2:
                    mode = ArcSegment.START_HORIZONTAL;
                    direction = ArcSegment.START_HORIZONTAL;
                    break;
                case 3:
                    // Shape 3 alternates the arc direction: shapes {3, 3, 3} give
                    // START_HORIZONTAL, START_VERTICAL, START_HORIZONTAL, and a 1 or 2 in between
                    // resets the value the next 3 flips from.
                    direction = (direction != ArcSegment.START_VERTICAL) ? ArcSegment.START_VERTICAL : ArcSegment.START_HORIZONTAL;
                    mode = direction;
                    break;
            }

            // Column 0 of each row is x and column 1 is y; the segment runs from row i to row i +
            // 1.
            segments[i] = new ArcSegment(mode, time[i], time[i + 1], values[i][0], values[i][1], values[i + 1][0],
                    values[i + 1][1]);
        }
    }

    /**
     * Path over one time interval from (x1, y1) at start to (x2, y2) at end. It is either a
     * straight line or a quarter ellipse centred at a corner of the box the two points span,
     * walked by arc length.
     */
    public static class ArcSegment {

        public static final int START_VERTICAL = 1;
        public static final int START_HORIZONTAL = 2;
        public static final int LINEAR = 3;

        /**
         * Scratch table of cumulative arc length at 91 angle samples, one per degree of a quarter
         * turn. It is static, so each segment's construction overwrites it, and it holds
         * meaningful data only while buildLengthTable runs.
         */
        public static double[] quarterArcTable = new double[91];

        public boolean linear = false;
        /**
         * End points, set only for linear segments and read by getX and getY.
         */
        public double xStart, yStart, xEnd, yEnd;
        /**
         * Ellipse half-axes with signs chosen so that baseX + signedDx * sin and baseY + signedDy
         * * cos trace the arc from angle 0 to a quarter turn.
         */
        public double signedDx, signedDy;
        /**
         * Sine and cosine of the angle last set by updateAngle. The point and derivative getters
         * read these, so they reflect whatever t was passed last.
         */
        public double sinValue, cosValue;
        /**
         * For linear segments, the velocity per unit time in x and y; for arcs, the ellipse
         * centre.
         */
        public double baseX, baseY;
        public double start;
        public double end;
        /**
         * Arc or line length per unit time, which the derivative getters use as the length of the
         * tangent they return.
         */
        public double scale;
        public double invRange;
        public double totalLength;
        /**
         * 101 entries that map an arc-length fraction, in steps of 0.01, to the fraction of a
         * quarter turn at which that length is reached.
         */
        public double[] lengthTable;
        /**
         * True for START_VERTICAL. The angle is then counted back from end, so the arc is at a
         * quarter turn at start and at angle 0 at end.
         */
        public boolean reversed;

        public ArcSegment(int type, double time1, double time2, double x1, double y1, double x2, double y2) {
            reversed = type == ArcSegment.START_VERTICAL;
            start = time1;
            end = time2;

            // Equal times make this infinite.
            invRange = 1 / (time2 - time1);
            if (ArcSegment.LINEAR == type) {
                linear = true;
            }
            double dx = x2 - x1;
            double dy = y2 - y1;
            // An arc with almost no width or height is drawn as a straight line: a difference
            // under 0.001 on either axis makes the segment linear whatever its type.
            if (linear || Math.abs(dx) < 1e-3 || Math.abs(dy) < 1e-3) {
                linear = true;
                xStart = x1;
                xEnd = x2;
                yStart = y1;
                yEnd = y2;
                totalLength = Math.hypot(dy, dx);
                // For a line, scale is the constant speed: a 3-by-4 move over 2 time units has
                // totalLength 5 and scale 2.5.
                scale = totalLength * invRange;
                // Velocity per unit time, which getSlope returns for linear segments and getPos
                // uses to extrapolate.
                baseX = dx / (end - start);
                baseY = dy / (end - start);
                return;
            }

            lengthTable = new double[101];
            // Check for a non-reversed arc: the centre is (x1, y2), signedDx = dx and signedDy =
            // -dy, so angle 0 gives (x1, y2 - dy) = (x1, y1) and a quarter turn gives (x1 + dx,
            // y2) = (x2, y2). Reversed, the centre is (x2, y1) and signedDx = -dx, so angle 0
            // gives (x2, y2) and a quarter turn gives (x1, y1).
            signedDx = dx * (reversed ? -1 : 1);
            signedDy = dy * (reversed != false ? 1 : -1);
            baseX = reversed ? x2 : x1;
            baseY = reversed ? y1 : y2;

            // Must come after lengthTable is allocated, since it fills that table, and it sets
            // totalLength before scale is derived from it.
            buildLengthTable(x1, y1, x2, y2);
            scale = totalLength * invRange;
        }

        /**
         * Measures the quarter arc with half-axes dx and dy as a chain of 90 chords and normalises
         * the running totals. It then inverts them, so lengthTable maps a length fraction to an
         * angle fraction. The signs of dx and dy do not affect the lengths.
         */
        public final void buildLengthTable(double x1, double y1, double x2, double y2) {
            double dx = (x2 - x1);
            double dy = (y1 - y2);
            double sum = 0;
            double prevX = 0;
            double prevY = 0;

            for (int i = 0; i < quarterArcTable.length; i++) {
                double angle = Math.toRadians(90.0 * i / (quarterArcTable.length - 1));
                double sinT = Math.sin(angle);
                double cosT = Math.cos(angle);

                double currentX = sinT * dx;
                double currentY = cosT * dy;

                // Entry 0 is never written here and stays 0, so the table starts at 0 and rises to
                // totalLength.
                if (i > 0) {
                    double segmentLength = Math.hypot(currentX - prevX, currentY - prevY);
                    sum += segmentLength;
                    quarterArcTable[i] = sum;
                }
                prevX = currentX;
                prevY = currentY;
            }

            totalLength = sum;

            // After division the last entry is totalLength / totalLength, exactly 1, and the
            // entries never decrease, as Arrays.binarySearch requires.
            for (int i = 0; i < quarterArcTable.length; i++) {
                quarterArcTable[i] /= totalLength;
            }

            for (int i = 0; i < lengthTable.length; i++) {
                // Target length fractions 0, 0.01, ..., 1.
                double progress = i / (double) (lengthTable.length - 1);
                int index = Arrays.binarySearch(quarterArcTable, progress);

                // An exact hit at sample k means angle fraction k / 90; progress 0 and 1 land
                // here, at entries 0 and 90.
                if (index >= 0) {
                    lengthTable[i] = (index / (double) (quarterArcTable.length - 1));
                } else if (index == -1) {
                    lengthTable[i] = 0;
                } else {
                    // binarySearch returns -(insertion point) - 1, so ii is the insertion point
                    // minus one: the last sample below progress, with ii + 1 above it.
                    int ii = -index - 2;

                    // Linear interpolation between samples: if progress lies 30% of the way from
                    // quarterArcTable[44] to quarterArcTable[45], the result is 44.3 / 90, about
                    // 0.492 of a quarter turn.
                    double fraction = (ii + (progress - quarterArcTable[ii])
                            / (quarterArcTable[ii + 1] - quarterArcTable[ii])) / (quarterArcTable.length - 1);

                    lengthTable[i] = fraction;
                }
            }
        }

        /**
         * Tangent of the arc per unit time. The angle derivative (signedDx * cos, -signedDy * sin)
         * is scaled to length scale, so the speed is the same at every point of the arc. Call
         * updateAngle first.
         */
        public double getDerivativeX() {
            double localDx = signedDx * cosValue;
            double localDy = -signedDy * sinValue;

            double localScale = scale / Math.hypot(localDx, localDy);

            // When reversed, the angle falls as t rises, so the tangent is flipped to point along
            // increasing t.
            return (reversed ? -localDx : localDx) * localScale;
        }

        public double getDerivativeY() {
            double localDx = signedDx * cosValue;
            double localDy = -signedDy * sinValue;
            double localScale = scale / Math.hypot(localDx, localDy);

            return (reversed ? -localDy : localDy) * localScale;
        }

        /**
         * Linear interpolation by the elapsed fraction of the interval; a t outside [start, end]
         * extrapolates along the same line.
         */
        public double getX(double t) {
            double fraction = (t - start) * invRange;

            return xStart + fraction * (xEnd - xStart);
        }

        public double getY(double t) {
            double fraction = (t - start) * invRange;

            return yStart + fraction * (yEnd - yStart);
        }

        /**
         * Clamps t to [0, 1], then interpolates lengthTable: t = 0.255 gives position 25.5,
         * halfway between entries 25 and 26. The clamp also keeps index + 1 inside the table.
         */
        public double mapToAngle(double t) {
            if (t <= 0) {
                return 0;
            }
            if (t >= 1) {
                return 1;
            }

            double position = (t * (lengthTable.length - 1));
            int index = (int) position;
            double fraction = position - index;
            double startVal = lengthTable[index];
            double endVal = lengthTable[index + 1];

            return startVal + fraction * (endVal - startVal);
        }

        public void updateAngle(double t) {
            // Elapsed time, counted from start or back from end when reversed, becomes a length
            // fraction. lengthTable turns that into an angle fraction, and multiplying by a
            // quarter turn gives the stored sine and cosine. A t beyond either end of the interval
            // is clamped by mapToAngle to the nearer end of the arc.
            double angle = reversed ? end - t : t - start;
            double tRel = angle * invRange;
            angle = mapToAngle(tRel) * (Math.PI / 2);
            sinValue = Math.sin(angle);
            cosValue = Math.cos(angle);
        }

        /**
         * Ignores t: returns the velocity for a linear segment and the ellipse centre for an arc.
         */
        public double getBaseX(double t) {
            return baseX;
        }

        public double getBaseY(double t) {
            return baseY;
        }

        /**
         * Reads the sine stored by updateAngle, which must be called for the wanted t first.
         */
        public double getPointX() {
            return baseX + signedDx * sinValue;
        }

        public double getPointY() {
            return baseY + signedDy * cosValue;
        }
    }

    @Override
    public void getPos(double t, double[] point) {
        // Writes x and y for time t into point[0] and point[1]. Before the first knot, with
        // useArcLength, the start point is moved by tt = t - start (negative) times the start
        // velocity or tangent. For example, a line with velocity (2, 0) starting at (10, 5) gives
        // (8, 5) one time unit before start.
        if (useArcLength) {
            if (t < (segments[0]).start) {
                double tt = t - (segments[0]).start;
                if (segments[0].linear) {
                    double dx = (segments[0]).getX((segments[0]).start)
                            + (segments[0]).getBaseX((segments[0]).start) * tt;
                    double dy = (segments[0]).getY((segments[0]).start) + tt
                            * (segments[0]).getBaseY((segments[0]).start);
                    point[0] = dx;
                    point[1] = dy;
                    return;
                }
                // Sets the angle to the start of the arc, so the point and tangent below are those
                // at start.
                segments[0].updateAngle((segments[0]).start);
                double dx = segments[0].getPointX() + segments[0].getDerivativeX() * tt;
                double dy = segments[0].getPointY() + tt * segments[0].getDerivativeY();
                point[0] = dx;
                point[1] = dy;
                return;
            }
            ArcSegment last = (segments[segments.length - 1]);
            if (t > last.end) {
                double tt = t - last.end;
                if (last.linear) {
                    double dx = last.getX(last.end)
                            + (segments[segments.length - 1]).getBaseX(last.end) * tt;
                    double dy = (segments[segments.length - 1]).getY(last.end) + tt
                            * (segments[segments.length - 1]).getBaseY(last.end);
                    point[0] = dx;
                    point[1] = dy;
                    return;
                }
                // updateAngle clamps a t past end to the end of the arc, so this gives the end
                // point and end tangent, which are then extended by tt.
                last.updateAngle(t);
                double dx = segments[segments.length - 1].getPointX() + segments[segments.length - 1].getDerivativeX() * tt;
                double dy = segments[segments.length - 1].getPointY() + tt * segments[segments.length - 1].getDerivativeY();
                point[0] = dx;
                point[1] = dy;
                return;
            }
        } else {
            // Without useArcLength, t is clamped, so queries outside the range return the first or
            // last point.
            if (t < (segments[0]).start) {
                t = segments[0].start;
            }
            if (t > (segments[segments.length - 1]).end) {
                t = segments[segments.length - 1].end;
            }
        }

        // Takes the first segment whose end is at or after t, so a t equal to a shared knot falls
        // to the earlier segment, which ends at that point. If none matches, as for a NaN t, point
        // is left unchanged.
        for (int i = 0; i < segments.length; i++) {
            ArcSegment  seg = segments[i];
            if (t <= seg.end) {
                if (seg.linear) {
                    point[0] = seg.getX(t);
                    point[1] = segments[i].getY(t);
                    return;
                }
                seg.updateAngle(t);
                point[0] = segments[i].getPointX();
                point[1] = segments[i].getPointY();
                return;
            }
        }

    }

    /**
     * Float-array form of the query above with the same clamping and start extrapolation; results
     * are narrowed to float.
     */
    @Override
    public void getPos(double t, float[] point) {
        if (useArcLength) {
            if (t < (segments[0]).start) {
                double tt = t - (segments[0]).start;
                if (segments[0].linear) {
                    double dx = (segments[0]).getX((segments[0]).start) + (segments[0]).getBaseX((segments[0]).start) * tt;
                    double dy = (segments[0]).getY((segments[0]).start) + tt * (segments[0]).getBaseY((segments[0]).start);
                    point[0] = (float) dx;
                    point[1] = (float) dy;
                    return;
                }
                segments[0].updateAngle((segments[0]).start);
                double dx = segments[0].getPointX() + segments[0].getDerivativeX() * tt;
                double dy = segments[0].getPointY() + tt * segments[0].getDerivativeY();
                point[0] = (float) dx;
                point[1] = (float) dy;
                return;
            }
            ArcSegment last = (segments[segments.length - 1]);
            if (t > last.end) {
                double tt = t - last.end;

                if (last.linear) {
                    double dx = last.getX(last.end) + (segments[segments.length - 1]).getBaseX(last.end) * tt;
                    double dy = (segments[segments.length - 1]).getY(last.end) + tt * (segments[segments.length - 1]).getBaseY(last.end);
                    point[0] = (float) dx;
                    point[1] = (float) dy;
                    return;
                }
                // For an arc, updateAngle clamps t to the end of the arc, so this branch writes
                // the end point itself for every t past end.
                last.updateAngle(t);
                double dx = segments[segments.length - 1].getPointX();
                double dy = segments[segments.length - 1].getPointY();
                point[0] = (float) dx;
                point[1] = (float) dy;
                return;
            }
        } else {
            // Clamps t into the knot range; only one side can apply.
            if (t < (segments[0]).start) {
                t = segments[0].start;
            } else if (t > (segments[segments.length - 1]).end) {
                t = segments[segments.length - 1].end;
            }
        }

        for (int i = 0; i < segments.length; i++) {
            ArcSegment seg = this.segments[i];
            if (t <= seg.end) {
                if (seg.linear) {
                    point[0] = (float) seg.getX(t);
                    point[1] = (float) this.segments[i].getY(t);
                    return;
                }
                seg.updateAngle(t);
                point[0] = (float) this.segments[i].getPointX();
                point[1] = (float) this.segments[i].getPointY();
                return;
            }
        }
    }

    @Override
    public double getSlope(double t, int dim) {
        // Slopes are always clamped to the knot range whatever useArcLength is, so outside the
        // range the slope at the nearest end is returned.
        if (t < (segments[0]).start) {
            t = segments[0].start;
        }
        if (t > (segments[segments.length - 1]).end) {
            t = segments[segments.length - 1].end;
        }
        for (int i = 0; i < segments.length; i++) {
            ArcSegment seg = segments[i];
            if (t <= seg.end) {
                if (seg.linear) {
                    // dim 0 selects x and any other value selects y; a linear segment's slope is
                    // its constant velocity.
                    return (dim == 0) ? seg.getBaseX(t) : seg.getBaseY(t);
                }
                seg.updateAngle(t);
                return (dim == 0) ? segments[i].getDerivativeX() : segments[i].getDerivativeY();
            }
        }
        // Reached only when no segment matches, as for a NaN t.
        return Double.NaN;
    }

    /**
     * Same lookup as getSlope(double, int), writing x into d[0] and y into d[1]; d is left
     * unchanged if no segment matches.
     */
    @Override
    public void getSlope(double t, double[] d) {
        if (t < (segments[0]).start) {
            t = segments[0].start;
        } else if (t > (segments[segments.length - 1]).end) {
            t = segments[segments.length - 1].end;
        }
        for (int i = 0; i < segments.length; i++) {
            ArcSegment seg = segments[i];
            if (t <= seg.end) {
                if (seg.linear) {
                    d[0] = seg.getBaseX(t);
                    d[1] = segments[i].getBaseY(t);
                } else {
                    seg.updateAngle(t);
                    d[0] = segments[i].getDerivativeX();
                    d[1] = segments[i].getDerivativeY();
                }
                return;
            }
        }
    }

    /**
     * Same lookup as getPos(double, double[]), but returns only coordinate dim: 0 for x, anything else for y.
     */
    @Override
    public double getPos(double t, int dim) {
        if (useArcLength) {
            ArcSegment last;
            if (t < (last = (segments[0])).start) {
                double tt = t - last.start;
                if (last.linear) {
                    if (dim == 0) {
                        double dx = last.getX(last.start) + (segments[0]).getBaseX(last.start) * tt;
                        return dx;
                    }
                    double dy = last.getY(last.start) + (segments[0]).getBaseY(last.start) * tt;
                    return dy;
                }
                last.updateAngle(last.start);
                if (dim == 0) {
                    double dx = (segments[0]).getPointX() + (segments[0]).getDerivativeX() * tt;
                    return dx;
                }
                double dy = (segments[0]).getPointY() + (segments[0]).getDerivativeY() * tt;
                return dy;
            }
            last = (segments[segments.length - 1]);
            if (t > last.end) {
                double tt = t - last.end;
                // An arc past the end uses the clamped end point plus the end tangent times tt, as
                // the double-array getPos does.
                if (!last.linear) {
                    last.updateAngle(t);
                    if (dim == 0) {
                        return last.getPointX() + last.getDerivativeX() * tt;
                    }
                    return last.getPointY() + last.getDerivativeY() * tt;
                }
                if (dim == 0) {
                    double dx = last.getX(last.end) + (segments[segments.length - 1]).getBaseX(last.end) * tt;
                    return dx;
                }
                double dy = last.getY(last.end) + (segments[segments.length - 1]).getBaseY(last.end) * tt;
                return dy;
            }
        } else {
            if (t < (segments[0]).start) {
                t = segments[0].start;
            } else if (t > (segments[segments.length - 1]).end) {
                t = segments[segments.length - 1].end;
            }
        }

        for (int i = 0; i < segments.length; i++) {
            ArcSegment seg = segments[i];
            if (t <= seg.end) {
                if (seg.linear) {
                    if (dim == 0) {
                        double dx = seg.getX(t);
                        return dx;
                    }
                    double dy = seg.getY(t);
                    return dy;
                }
                segments[i].updateAngle(t);
                if (dim == 0) {
                    return segments[i].getPointX();
                }
                return segments[i].getPointY();
            }
        }
        // Reached only when no segment matches, as for a NaN t.
        return Double.NaN;
    }

    @Override
    public double[] getTimePoints() {
        // Returns the array given to the constructor itself, not a copy.
        return positions;
    }
}
