/*
 * Holds one composition title as a CheckableItem; toString shows only that title.
 */
package unnamed

data class CorrectCompositionTitleData(val title: String) : CheckableItem(){
    override fun toString(): String {
        return "CorrectCompositionTitleData(title=$title)"
    }
}
