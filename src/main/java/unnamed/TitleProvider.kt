/*
 * One method: the implementer returns the title that names the page.
 */
package unnamed

/**
 * A page (such as a tab fragment of the teacher review screen) that names itself, e.g. for
 * event logs of the page being shown.
 */
interface TitleProvider {
    fun getTitle(): String
}
