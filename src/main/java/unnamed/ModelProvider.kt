package unnamed

/**
 * Implemented by anything that exposes a CardItem model.
 */
interface ModelProvider {
    val model: CardItem
}
