/*
 * Maps a primitive Class, matched by its name such as int, to its boxed wrapper class; every other
 * class is returned unchanged.
 */
package unnamed

fun <T> Class<T>.toWrapperClass(): Class<*> = when (this.name) {
    "double" -> java.lang.Double::class.java
    "int" -> java.lang.Integer::class.java
    "byte" -> java.lang.Byte::class.java
    "char" -> java.lang.Character::class.java
    "long" -> java.lang.Long::class.java
    "void" -> java.lang.Void::class.java
    "boolean" -> java.lang.Boolean::class.java
    "float" -> java.lang.Float::class.java
    "short" -> java.lang.Short::class.java
    else -> this
}
