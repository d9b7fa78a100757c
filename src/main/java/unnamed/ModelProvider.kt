/*
 * Supplies a CardItem model to callers through a single getter.
 */
package unnamed

interface ModelProvider {
    fun getModel(): CardItem
}
