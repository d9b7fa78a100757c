/*
 * Holds one ResourceStore that is created with the holder and shared through it.
 */
package unnamed

class SharedResourceHolder {

    val store: ResourceStore = ResourceStore()

}
