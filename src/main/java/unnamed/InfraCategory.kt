/*
 * Named logger category whose name is always the string Infra.
 */
package unnamed

object InfraCategory : UniLogger.Named() {
    override val name: String
        get() = "Infra"
}
