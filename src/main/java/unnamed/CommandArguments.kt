package unnamed

import com.vallenix.tutor.common.model.BaseData

/** The arguments of a room command ("RoomCommand" message payload). */
class CommandArguments : BaseData()
