/*
 * Exposes wait and notifyAll for any object by casting to java.lang.Object; callers must hold the
 * object's monitor, as Object requires.
 */
@file:JvmName("ObjectMonitor")

package unnamed

/* wait & notify wrappers */
fun notifyAllOn(obj: Any?) = (obj as java.lang.Object).notifyAll()

@Throws(InterruptedException::class)
fun waitOn(obj: Any?) = (obj as java.lang.Object).wait()

fun notifyAllSafely(obj: Any?) {
    notifyAllOn(obj)
}

@Throws(InterruptedException::class)
fun waitOnSafely(obj: Any?) {
    waitOn(obj)
}
