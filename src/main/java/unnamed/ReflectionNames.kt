/*
 * Looks through Field's declared fields on every call for one named accessFlags, returning that
 * name when present and modifiers otherwise, for reflective access to a Field's modifier bits.
 */
package unnamed

import java.lang.reflect.Field

/**
 * Names of runtime-internal reflection fields, which differ between runtimes: the modifier bits of a
 * [Field] are held in `accessFlags` on Android's ART and in `modifiers` on the JVM.
 */
object ReflectionNames {
    @JvmStatic
    fun getModifiersFieldName(): String =
        if (Field::class.java.declaredFields.any { it.name == "accessFlags" }) "accessFlags" else "modifiers"
}
