/*
 * A list of enum constants, sealed so that implementers must stay in this module.
 */
package unnamed

@SinceKotlin("1.9")
@WasExperimental(ExperimentalStdlibApi::class)
internal sealed interface EnumEntryList<E : Enum<E>> : List<E>, MarkerInterface
