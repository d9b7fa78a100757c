/*
 * Loads a school's composition chat history in pages and publishes it as chat items, showing a
 * loading item first and a single failure item on error. While building the items, it records for
 * each named task stage the item position where that stage's sentence lands (tagIndexes). It also
 * maps that position to the stage's ordinal among distinct task names (positionIndex). Each
 * loadHistory call refills all three.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.thoth.api.CompositionChatApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.SortedMap

class HistoryViewModel :  ViewModel() {
    val tagIndexes = MutableStateFlow(mapOf<String,Int>())
    /**
     * A plain map rather than a flow, cleared and refilled inside loadHistory, keyed by item
     * position and valued by stage ordinal.
     */
    val positionIndex: SortedMap<Int, Int> = sortedMapOf()
    val items = MutableStateFlow<List<CheckableItem>>(emptyList())

    /**
     * Paging stops at the first page that returns fewer sentences than this.
     */
    private val pageSize = 1000

    fun createExceptionHandler(): NetworkExceptionHandler {
        // isAllowToast = false is passed to NetworkExceptionHandler, and failure is reported through the
        // items list.
        val errorHandler = NetworkExceptionHandler(isAllowToast = false) { _, _, _ ->
            viewModelScope.launch {
                items.emit(
                    listOf(
                        LoadFailStateData(
                            desc = "网络异常请重试"
                        )
                    )
                )
            }
        }
        return errorHandler
    }
    fun loadHistory(schoolId:Long){
        items.value = listOf(LoadingStateData())
        val chats = mutableListOf<Sentence>()
        // All requests run in one coroutine, so an error on any page drops every sentence already
        // fetched, because items is only set at the end.
        viewModelScope.launch(createExceptionHandler()){
            val info = CompositionChatApi.getCompositionChat(schoolId)


            val stage2SerialNumber = info.stage2SerialNumber.toSortedMap()
            // Inverts the map to serial number to stage key, skipping stages that have no task
            // name.
            val stageIndex = stage2SerialNumber.mapNotNull { (k,v) ->
                if(k.taskName.isNotEmpty()){
                    v to k
                } else{
                    null
                }
            }.toMap()
            // With 2500 sentences the pages hold 1000, 1000 and 500, and the loop stops; with
            // exactly 2000, a third request returns none and ends it.
            do{
                // continue after the last loaded sentence, -1 for the first page
                val pageCursor: Int = chats.lastOrNull()?.serialNumber ?: -1
                val newPageData = CompositionChatApi.getCompositionChatSentences(schoolId,pageCursor,true,pageSize)
                chats.addAll(newPageData)
            } while (newPageData.size >= pageSize)

            val indexesMap = mutableMapOf<String,Int>()
            positionIndex.clear()
            // Indexes are positions in the filtered items list; sentences whose toChatItem returns
            // null take no position.
            var itemCount = 0
            // index counts the non-null items so far. If sentences 0 to 2 yield item, null, item
            // and sentence 2 starts a stage, that stage gets index 1.
            val chatItems = chats.mapIndexed { _, sentence ->
                val index = itemCount
                if (stageIndex.containsKey(sentence.serialNumber)) {
                    val task = stageIndex[sentence.serialNumber]!!
                    indexesMap[task.taskName] = index
                    // Stores the number of distinct task names seen so far minus one; a repeated
                    // task name leaves the map size unchanged.
                    positionIndex[index] = indexesMap.size - 1
                }
                ChatViewModel.toChatItem(sentence, isHistory = true)?.also { itemCount++ }
            }
            items.value = chatItems.filterNotNull()
            // Set after positionIndex is filled, so observers of tagIndexes see a complete
            // positionIndex.
            tagIndexes.value = indexesMap
        }
    }
}
