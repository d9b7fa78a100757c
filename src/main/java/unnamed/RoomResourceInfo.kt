package unnamed

import com.vallenix.zebra.live.network.api.ResourceInfoVO

/** Answer of GET metis-live/android/resource/live-rooms/{id}: the room's resources (keynotes, photos). */
data class RoomResourceInfo(
    val resourceInfoVOList: List<ResourceInfoVO> = emptyList()
) : CheckableItem()
