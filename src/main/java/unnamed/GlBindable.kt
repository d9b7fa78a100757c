/*
 * GlAttribute implements it; setProgram runs once a program is linked.
 */
package unnamed

/**
 * A shader variable (attribute or uniform) that looks up its location in a linked GL program.
 */
interface GlBindable {
    fun setProgram(program: Int)
}
