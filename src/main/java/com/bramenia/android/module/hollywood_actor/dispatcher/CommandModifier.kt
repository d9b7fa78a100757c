/*
 * Modifier read from JSON, with a type code and the rules taken from the "modifiers" key. Equality
 * and hashing use only typeCode, so two modifiers with the same code but different rules count as
 * equal and collide in sets and maps.
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

import com.vallenix.tutor.common.model.BaseData
import com.google.gson.annotations.SerializedName

class CommandModifier(val typeCode: Int, @field:SerializedName("modifiers") val modifyRules: List<ModifyRule>) : BaseData() {
    override fun equals(other: Any?): Boolean {
        return other is CommandModifier && typeCode == other.typeCode
    }

    override fun hashCode(): Int {
        return typeCode.hashCode()
    }
}
