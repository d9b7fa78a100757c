package unnamed

class ListHolder2() : ListSource
{
    // Set once from emptyList() and never reassigned.
    val items: kotlin.collections.List<Any> = emptyList()
}
