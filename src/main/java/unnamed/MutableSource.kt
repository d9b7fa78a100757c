/*
 * Joins the readable and writable source contracts and adds set for the value.
 */
package unnamed

interface MutableSource<V> : ReadableSource<V>, WritableSource<V> {

    fun set(value: V)

}
