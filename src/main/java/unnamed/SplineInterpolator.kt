package unnamed

class SplineInterpolator : HasCurve {

    private var prevValue = 0f
    private var currValue = 0f
    private var lastValue = 0f
    private var nextValue = 0f

    // The number of times setProgress has been called this sequence.
    private var count = 0

    // Whether or not the sequence is finished.
    private var finished = false

    private var segment: Interpolator2? = null

    override fun setProgress(progress: Float) {
        if (finished) {
            return
        }
        // Shifts a four-value window so nextValue is always the newest progress and prevValue the
        // oldest.
        prevValue = currValue
        currValue = lastValue
        lastValue = nextValue
        nextValue = progress
        ++count
        // A new segment is only built on even counts; odd calls leave segment null until the next
        // input.
        segment = when {
            // Second point: linear segment from the previous value to the midpoint
            count == 2 -> {
                LinearInterpolator(lastValue, (lastValue + nextValue) / 2f)
            }
            // Fourth or later even point: quartic bezier through the recent values and their midpoints
            count >= 4 && count % 2 == 0 -> {
                // Each quartic segment joins midpoints, so consecutive segments meet at the same
                // value, e.g. inputs 0, 2, 4, 6 give start 1 and end 5.
                QuarticBezierInterpolator(
                    (currValue + prevValue) / 2f, currValue,
                    (lastValue + currValue) / 2f, lastValue, (nextValue + lastValue) / 2f
                )
            }
            else -> null
        }
    }

    override fun end() {
        if (finished) {
            return
        }
        finished = true
        // Ending finishes the curve from the last midpoint to the final input; after this,
        // setProgress is ignored.
        segment = when {
            // No interpolation points
            count <= 0 -> {
                null
            }
            // Only one input value: constant curve
            count == 1 -> {
                // With one input, setProgress shifted it into nextValue, so the curve stays at
                // that value.
                ConstantInterpolator(nextValue)
            }
            // Ended with an even count: linear from the last midpoint to the final value
            count % 2 == 0 -> {
                LinearInterpolator((nextValue + lastValue) / 2f, nextValue)
            }
            // Ended with an odd count: bezier from the midpoint through the last value to the final value
            count % 2 == 1 -> {
                BezierInterpolator((lastValue + currValue) / 2f, lastValue, nextValue)
            }
            else -> null
        }
    }

    override val curve: Interpolator2?
        get() {
            return segment
        }

    override fun interpolate(progress: Float): Float {
        return super.interpolate(progress)
    }

    override fun isRunning(): Boolean {
        return super.isRunning()
    }
}
