/*
 * Builds a one-line chat system message: a drawable icon followed by a prefix and the content, in
 * one colour at 12 dip.
 */
package unnamed

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.vallenix.zebra.live.module.chat.ChatMsgHelper

object SystemMessageHelper : ChatMsgHelper(){

    /**
     * 创建一个系统消息
     *
     * 格式：“图标 系统提示： xxxxxx”， 字体大小默认12dp，
     *
     * @param content 消息内容
     * @param contentPrefix 系统提示: 标识，默认“系统提示： ”
     * @param iconResId 图标，默认系统提示图标
     * @param textColor 字体颜色，默认“#999999”
     */
    fun buildSystemMessage(
        content: CharSequence?,
        contentPrefix: CharSequence? = "系统提示: ",
        @DrawableRes iconResId: Int = R.drawable.conanlive_icon_system_message,
        @ColorInt textColor: Int = ContextCompat.getColor(
            AppContextHolder.getContext(),
            R.color.conanlive_color_FF999999
        )
    ): CharSequence {
        // Plain text appended only so that the following setSpan has characters to carry the
        // drawable span.
        val iconKey = "icon"
        // A null prefix or content becomes empty text, so content "abc" with prefix null yields
        // the icon followed by "abc". The default text colour is looked up again on each call that
        // leaves it out.
        return SpannableTextBuilder
            .createBuilder()
            .append(iconKey)
            .setSpan(
                DrawableSpan(
                    ContextCompat.getDrawable(
                        AppContextHolder.getContext(),
                        iconResId
                    ),
                    14f,
                    2f,
                    0.2f
                )
            )
            .append("${contentPrefix ?: ""}${content ?: ""}")
            .setForegroundColor(textColor)
            .setAbsoluteSizeDip(12, true)
            .getText()
    }

}
