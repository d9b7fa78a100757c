package unnamed

class ListHolder2() : ListSource
{
    // Set once from ArrayHelper.emptyList() and never reassigned.
    val items: kotlin.collections.List<Any> = ArrayHelper.emptyList()
}
