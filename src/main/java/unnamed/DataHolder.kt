/*
 * A closed set of record values, made of an Id case plus one wrapper per primitive type, so a when
 * over DataHolder can be exhaustive.
 */
package unnamed

/**
 * One decoded field value of a heap dump record: an object id or a primitive. Value classes, so
 * equal values compare equal (StaticFieldRecord relies on this).
 */
sealed class DataHolder {

    /** An object reference; the zero id is the null reference. */
    data class Id(val id: kotlin.Long) : DataHolder() {
        val isUnbound: kotlin.Boolean
            get() = id == 0L
    }

    /**
     * Inside this class the nested names shadow kotlin.Boolean, kotlin.Int and the rest, which is
     * why the property types are fully qualified.
     */
    data class Bool(val value: kotlin.Boolean) : DataHolder()

    data class Char(val value: kotlin.Char) : DataHolder()

    data class Float(val value: kotlin.Float) : DataHolder()

    data class Double(val value: kotlin.Double) : DataHolder()

    data class Byte(val value: kotlin.Byte) : DataHolder()

    data class Short(val value: kotlin.Short) : DataHolder()

    data class Int(val value: kotlin.Int) : DataHolder()

    data class Long(val value: kotlin.Long) : DataHolder()
}
