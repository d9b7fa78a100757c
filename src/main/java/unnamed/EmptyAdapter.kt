/*
 * Implements Observer with an empty body, adding no behavior of its own.
 */
package unnamed

class EmptyAdapter : Observer {
}
