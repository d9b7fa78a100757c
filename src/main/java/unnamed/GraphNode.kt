/*
 * Sealed, so the four abstract subtypes below are the only direct kinds and a when over them can
 * be exhaustive; each size and lookup comes from the concrete node.
 */
package unnamed

/**
 * One object of a heap graph (GraphRepository): a class, an instance, an object array or another
 * object such as a primitive array.
 */
sealed class GraphNode {

    /** The class this node belongs to, when the graph knows it. */
    abstract val detail: ClassNode?

    /** Bytes the object itself takes, without the objects it refers to. */
    abstract fun getShallowSize(): Int

    abstract class ClassNode : GraphNode() {
        /** The class name. */
        abstract val title: String

        /** Bytes the class dump record takes. */
        abstract fun getRecordSize(): Int
    }

    /**
     * findField also takes the declaring class, since a subclass and its superclass may each
     * declare a field with the same name.
     */
    abstract class InstanceNode : GraphNode() {
        abstract fun getClassName(): String

        /** The field [fieldName] declared by class [declaringClassName], or null. */
        abstract fun findField(declaringClassName: String, fieldName: String): FieldConstant?
    }

    abstract class ArrayNode : GraphNode() {
        /** True for arrays of primitive wrappers, whose elements are sized with the array. */
        abstract val isSkippablePrimitiveArray: Boolean

        abstract fun getArray(): HprofRecord.HeapDumpRecord.ObjectRecord.ObjectArrayDumpRecord
    }

    abstract class OtherNode : GraphNode()
}
