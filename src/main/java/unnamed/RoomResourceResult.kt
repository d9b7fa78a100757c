/*
 * Data class carrying a list of ResourceInfoVO, usable as a CheckableItem.
 */
package unnamed

import com.vallenix.zebra.live.network.api.ResourceInfoVO

data class RoomResourceResult(
        val resourceInfoVOList: List<ResourceInfoVO>,
) : CheckableItem() {

}
