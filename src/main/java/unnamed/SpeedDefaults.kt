/*
 * Countable item that exposes an integer id and an integer type.
 */
package unnamed

interface SpeedDefaults : Countable {

    fun getId(): Int

    fun getType(): Int
}
