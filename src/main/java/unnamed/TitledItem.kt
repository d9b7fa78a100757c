/*
 * Contract for any item that exposes a read-only title string.
 */
package unnamed

interface TitledItem {
    val title: String
}
