/*
 * Event carrying a keynote id; PPTView takes it as that keynote being ready.
 */
package com.vallenix.zebra.live.module.large.ppt

import unnamed.CheckableItem
import unnamed.TriggerEvent

class KeynoteBean : TriggerEvent<KeynoteBean.Arguments>() {
    data class Arguments(val keynoteId: Int) : CheckableItem()
}
