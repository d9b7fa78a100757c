/*
 * Picks the compat factory by platform level: Sdk34Factory from API 34 on, otherwise the base
 * class's choice.
 */
package unnamed

open class SdkCompat : BaseSdkCompat() {

    override fun createFactory(): CompatFactory =
        if (isSdkAtLeast(34)) Sdk34Factory() else super.createFactory()

    private fun isSdkAtLeast(api: Int): Boolean {
        val sdk = BuildInfo.SDK_INT
        // An unknown level counts as new enough, so without a readable android.os.Build the
        // Sdk34Factory is used.
        return sdk == null || sdk >= api
    }

    private object BuildInfo {
        // Read reflectively so this also works where android.os.Build is absent
        @JvmField
        val SDK_INT: Int? = run {
            val value = try {
                val f = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
                f.get(null) as? Int
            } catch (t: Throwable) {
                null
            }
            value?.takeIf { it > 0 }
        }
    }
}
