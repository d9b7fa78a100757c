/*
 * Each accelerometer reading first updates tilted and then, unless the phone lies flat, rotation.
 * The posture check runs on every reading, so posture flips are reported even while the phone lies
 * flat. The other callbacks fire only on a change, but onOrientationUnavailable fires on every
 * flat reading.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Accelerometer listener of the camera screens (registered by them with the sensor manager): turns gravity into
 * the device rotation, snapped to 0, 90, 180 or 270 with 90 meaning the left side is at the top (as
 * [android.view.OrientationEventListener] counts it), and tells whether the phone is held parallel to the paper.
 */
class OrientationSensorListener(context: Context, private val callback: Callback) : SensorEventListener {

    interface Callback {
        /** The snapped device rotation changed. */
        fun onOrientationChanged(orientation: Int)

        /** The phone lies (nearly) flat, so no rotation can be read from gravity. */
        fun onOrientationUnavailable() {}

        /** The phone went from parallel to the paper to tilted, or back. */
        fun onPostureStateChanged() {}
    }

    private var rotation = 0
    private var tilted = false

    /** The last snapped rotation; 0 until the phone is first held upright enough to read one. */
    fun currentRotation(): Int = rotation

    /** True while the phone is tilted more than [MAX_TILT_DEGREES] away from parallel to the paper. */
    fun shouldShowPostureTips(): Boolean = tilted

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) return
        // Negating the reading gives the direction gravity pulls, as OrientationEventListener
        // does.
        val x = -event.values[0]
        val y = -event.values[1]
        val z = -event.values[2]
        val g = sqrt(x * x + y * y + z * z)
        // A zero magnitude would make the tilt ratio undefined. The ratio is then capped at 1 so
        // that float rounding cannot push acos to NaN.
        if (g == 0f) return

        // Angle between the screen's normal and gravity: 0 when the phone lies flat over the paper.
        val tilt = Math.toDegrees(Math.acos((abs(z) / g).toDouble().coerceAtMost(1.0)))
        val nowTilted = tilt > MAX_TILT_DEGREES
        if (nowTilted != tilted) {
            tilted = nowTilted
            callback.onPostureStateChanged()
        }

        // As OrientationEventListener: gravity must lie enough in the screen plane to give a direction.
        if ((x * x + y * y) * 4 < z * z) {
            // The phone counts as flat when the in-plane pull is under half the vertical one,
            // about 27 degrees from flat; rotation keeps its last value.
            callback.onOrientationUnavailable()
            return
        }
        // Example: held upright in portrait, y is about -9.8 and x is 0, so atan2 gives 90 and the
        // orientation is 0.
        var orientation = 90 - (Math.toDegrees(atan2(-y, x).toDouble())).roundToInt()
        // Brings negative results into 0..359; for example, -90 becomes 270.
        orientation = ((orientation % 360) + 360) % 360
        // Rounds to the nearest quarter turn, halves going up: 314 snaps to 270, and 315 snaps to
        // 0 because 360 wraps through % 4.
        val snapped = ((orientation + 45) / 90 % 4) * 90
        if (snapped != rotation) {
            rotation = snapped
            callback.onOrientationChanged(snapped)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    private companion object {
        const val MAX_TILT_DEGREES = 30.0
    }
}
