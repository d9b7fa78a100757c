/*
 * Enumerates two ARM ABIs, with UNKNOWN for any other case.
 */
package unnamed

enum class Abi {
    ARMEABI_V7A,
    ARM64_V8A,
    UNKNOWN//未知
}
