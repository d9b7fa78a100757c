package unnamed

/**
 * A basic [Clock] that uses [System.nanoTime] to implement [getNanos].
 */
object NanoClock : Clock() {
    /**
     * nanoTime is monotonic, so only differences between readings are meaningful.
     */
    override fun getNanos(): Long = System.nanoTime()
}
