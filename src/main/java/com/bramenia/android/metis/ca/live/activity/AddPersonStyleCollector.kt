/*
 * Restyles the add-person control and the live-person row whenever class detail is emitted. The
 * emitted value is ignored: whether editing is allowed comes only from the activity's view model,
 * and both the row's enabled state and the add-person control's look follow from it.
 */
package com.bramenia.android.metis.ca.live.activity

import com.bramenia.android.metis.ca.home.live.LiveClassDetail
import unnamed.ContextDrawables
import unnamed.DrawableResIds
import unnamed.SuspendSink

/**
 * Flow 收集器——根据编辑权限更新人数行与添加人员控件的样式。
 *
 * @param activity 宿主 Activity，用于获取 viewBinding 和调用工具方法
 */
class AddPersonStyleCollector(
    val activity: LiveCreateOrModifyActivity,
) : SuspendSink<LiveClassDetail?> {
    /**
     * 可编辑时使用半透明黑背景、深色文字与 plus 图标；不可编辑时使用浅灰背景、灰色文字与灰色图标。
     */
    override suspend fun send(value: LiveClassDetail?) {
        // Editing is blocked only when a class id exists and isCreator() is false; with no class
        // id, editing is always allowed.
        val isEditEnabled =
            !(LiveCreateOrModifyActivity.getViewModelOf(activity).hasClassId() &&
                !LiveCreateOrModifyActivity.getViewModelOf(activity).isCreator())

        LiveCreateOrModifyActivity.setTextViewEnabledOf(
            activity,
            activity.viewBind.livePerson,
            isEditEnabled,
        )
        activity.viewBind.addPerson.apply {
            // The colors are ARGB ints; literals starting with 0xFF exceed Int range and become
            // Long, so they need toInt().
            mSolidColor = if (isEditEnabled) 0x0A000000 else 0xFFF2F3F5.toInt()
            setTextColor(if (isEditEnabled) 0xFF182129.toInt() else 0xFFBDBDBD.toInt())
            mIcon =
                ContextDrawables.getDrawable(
                    activity,
                    if (isEditEnabled) {
                        DrawableResIds.icon_plus
                    } else {
                        DrawableResIds.icon_plus_grey
                    },
                )
            // Runs last so that it sees the color, text color and icon assigned above.
            applyStyle()
        }
    }
}
