/*
 * Represents a three-part version that packs major, minor and patch into a single int code, which
 * drives ordering, equality and hashing. DEFAULT is the Kotlin runtime version. Each part must be
 * within 0..255, or construction throws IllegalArgumentException.
 */
package unnamed

import kotlin.jvm.JvmField

/**
 * 版本号，支持比较大小
 */
data class Version(
    val major: Int,
    val minor: Int,
    val patch: Int,
) : Comparable<Version> {
    constructor(major: Int, minor: Int) : this(major, minor, 0)

    val code = encode(major, minor, patch)

    companion object {
        @JvmField
        val DEFAULT = Version(KotlinVersion.CURRENT.major, KotlinVersion.CURRENT.minor, KotlinVersion.CURRENT.patch)
    }

    /**
     * 各分量取值 0..255，按字节拼成一个整数
     */
    fun encode(major: Int, minor: Int, patch: Int): Int {
        require(
            major in 0..255 &&
                    minor in 0..255 &&
                    patch in 0..255
        ) {
            "Version components are out of range: $major.$minor.$patch"
        }
        // Each part takes one byte. For example, 1.9.22 gives 65536 + 2304 + 22 = 67862.
        return (major shl 16) + (minor shl 8) + patch
    }

    override fun compareTo(other: Version): Int {
        // Codes lie in 0..16777215, so this subtraction cannot overflow.
        return this.code - other.code
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Version) return false
        // Because code encodes all three parts, equal codes mean equal major, minor and patch.
        return this.code == other.code
    }

    override fun hashCode(): Int = code

    override fun toString(): String {
        return "$major.$minor.$patch"
    }
}
