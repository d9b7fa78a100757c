/*
 * Type codes run from 4 to 11 in declaration order, so each id identifies exactly one constant.
 */
package unnamed

/**
 * The primitive field/array element types of an HPROF heap dump, each with the type code the dump
 * records for it (code 2 is an object reference, read as an id, and has no constant here).
 */
enum class DataType(val id: Int) {
    BOOLEAN(4),
    CHAR(5),
    FLOAT(6),
    DOUBLE(7),
    BYTE(8),
    SHORT(9),
    INT(10),
    LONG(11)
}
