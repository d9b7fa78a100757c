package unnamed

/**
 * The client products a user agent can name (UserAgent.buildUserAgent); a value matches a constant
 * by its name, and any other value is no product.
 */
enum class ProductType {
    tutor, tutorPad, collie, colliePad, husky, huskyPad, ape, solar, zebraAI, tethys, tethysPad;

    companion object {
        @JvmStatic
        fun fromValue(value: String?): ProductType? = values().firstOrNull { it.name == value }
    }
}
