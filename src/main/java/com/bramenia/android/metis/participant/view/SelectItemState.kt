package com.bramenia.android.metis.participant.view

/**
 * Checkbox states. HalfSelect is only set from outside; a toggle never produces it.
 */
enum class SelectItemState {
    // 未选择
    UnSelect,

    // 半选
    HalfSelect,

    // 被选择
    Select;
}
