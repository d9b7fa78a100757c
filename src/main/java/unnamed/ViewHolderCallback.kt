package unnamed

/**
 * Implementations receive the view and color builder on bind and again on each layout pass with
 * its size and scale.
 */
interface ViewHolderCallback {
    fun onBind(view: ItemSizeSettable, colorBuilder: ColorBuilder)
    fun onLayout(view: ItemSizeSettable, colorBuilder: ColorBuilder, change: Int, size: Int, scaleX: Float, scaleY: Float)
}
