/*
 * Serializes a map as a flags byte (always 0), an int count, then each key and value in turn, and
 * rebuilds it on read.
 */
package unnamed

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

/**
 * Serialized form of a map.
 */
internal class SerializableMap(@JvmField var map: Map<*, *>) : Externalizable {
    constructor() : this(emptyMap<Any, Any>()) // for deserialization

    override fun readExternal(input: ObjectInput) {
        val flags = input.readByte()
        // Any flags value other than 0 is rejected, since only that layout is read.
        if (flags.toInt() != 0) throw InvalidObjectException("Unsupported flags value: $flags")
        val size = input.readInt()
        if (size < 0) throw InvalidObjectException("Illegal size value: $size.")
        val m = CollectionCapacityUtils.createMap<Any, Any>(size)
        for (index in 0 until size) {
            val k = input.readObject()
            val v = input.readObject()
            // A key that appears twice keeps its last value.
            m[k] = v
        }
        map = CollectionCapacityUtils.build(m)
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeByte(0) // flags
        output.writeInt(map.size)
        for ((k, v) in map) {
            output.writeObject(k)
            output.writeObject(v)
        }
    }

    /**
     * Deserializing returns the inner map, not this wrapper.
     */
    private fun readResolve(): Any = map

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
