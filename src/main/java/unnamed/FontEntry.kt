/*
 * Contract only, with no defaults: every implementer supplies all three values used to draw one
 * glyph.
 */
package unnamed

/**
 * One glyph of an icon font: its [character] (a Private Use Area code point) and the icon font
 * ([typeface]) that draws it. Enum constants get their name for free.
 */
interface FontEntry {
    val name: String
    val character: Char
    val typeface: FontProvider
}
