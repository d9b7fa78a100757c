/*
 * Defines a serializable holder whose limit field is fixed at 10500 and exposed as a Java field.
 */
package unnamed

class PointLimit : SerializableMarker {
    @JvmField
    val limit: Int = 10500
}
