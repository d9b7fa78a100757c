/*
 * Reads the Build.MANUFACTURER and Build.VERSION.SDK_INT values out of a class graph and caches
 * them as one object in the graph context.
 */
package unnamed

internal class AndroidBuildMirror(
    val manufacturer: String,
    val sdkInt: Int
) {
    companion object {
        fun create(graph: GraphRepository): AndroidBuildMirror = graph.context.getOrPut(
            AndroidBuildMirror::class.java.name
        ) {
            // Each lookup uses !!, so a missing class, field or value throws.
            val buildClass = graph.findClass("android.os.Build")!!
            val versionClass = graph.findClass("android.os.Build\$VERSION")!!
            val manufacturer = buildClass.findField("MANUFACTURER")!!.value.stringValue!!
            val sdkInt = versionClass.findField("SDK_INT")!!.value.intValue!!

            AndroidBuildMirror(
                manufacturer = manufacturer,
                sdkInt = sdkInt
            )
        }
    }
}
