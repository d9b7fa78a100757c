package unnamed

import java.lang.reflect.Field

/** Names of runtime-internal members that differ between Android's runtime and a desktop JVM. */
object ReflectionNames {
    /**
     * The private field of [Field] that holds its modifiers: "accessFlags" on Android's runtime,
     * "modifiers" on a JVM.
     */
    @JvmStatic
    fun getModifiersFieldName(): String =
        if (runCatching { Field::class.java.getDeclaredField("accessFlags") }.isSuccess) "accessFlags" else "modifiers"
}
