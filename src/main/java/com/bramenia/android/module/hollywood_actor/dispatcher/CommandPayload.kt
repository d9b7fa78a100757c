/*
 * Payload of a RoomCommand message: the command name with its CommandArguments.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

import com.vallenix.tutor.common.model.BaseData

import unnamed.CommandArguments

class CommandPayload(val name: String, val arguments: CommandArguments) : BaseData()
