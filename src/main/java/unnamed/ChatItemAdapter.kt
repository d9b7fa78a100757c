/*
 * Renders chat list rows. onBindViewHolder hands each row to bindItem, which picks a title and an
 * optional message body from the item's class or type code. It then shows or hides the title and
 * content views depending on whether each one was produced. Ban-related items become colored
 * notices through buildBanNotice.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.AllBanState
import com.vallenix.zebra.live.engine.conan.Ban
import com.vallenix.zebra.live.engine.conan.SendMessage
import com.vallenix.zebra.live.engine.conan.Unban
import com.vallenix.zebra.live.engine.conan.basic.SystemMessage
import com.bramenia.android.metis.util.ui.view.RoundCornerTextView

open class ChatItemAdapter : CachedAdapter<IUserData>() {
    /**
     * Every item maps to the same layout id, so all rows share one view type whatever the data.
     */
    override fun getItemType(userData: IUserData?): Int {
        return ConanLiveResourceIds.conanlive_adapter_ive_chat_item
    }

    open fun bindItem(holder: ItemHolder, i: Int) {
        val data = get(i)
        val tvContent = holder.itemView.findViewById<RoundCornerTextView>(LiveViewIds.tv_content)
        val tvTitle = holder.itemView.findViewById<TextView>(LiveViewIds.tv_title)
        var cs: CharSequence? = null
        var message: String? = null
        var isMy = false
        // Branches are tested in order, with the class checks for ban states first. An item
        // matching none leaves both cs and message null, which hides both views.
        when {
            data is Ban -> {
                cs = buildBanNotice("你已经被禁言", true)
            }
            data is AllBanState -> {
                cs = if (data.allBan) {
                    buildBanNotice("已开启全员禁言", true)
                } else {
                    buildBanNotice("已解除全员禁言", false)
                }
            }
            data is Unban -> {
                cs = buildBanNotice("你已经被解除禁言", false)
            }
            // type 142: a chat message sent by a user
            data?.type == 142 -> {
                val sendMessage = data as SendMessage
                isMy = sendMessage.isMy
                val nickname = sendMessage.getNickname()
                // The title holds the resolved sender name, and the message content goes into the
                // bubble below it.
                cs = SystemMessageHelper.resolveDisplayName(nickname, sendMessage.getUserId())
                message = sendMessage.content
            }
            // type 10000: a system message
            data?.type == 10000 -> {
                // The nullable cast lets a missing message reach buildSystemMessage instead of
                // failing here.
                cs = (data as SystemMessage?)?.getMessage()
                cs = SystemMessageHelper.buildSystemMessage(cs)
            }
        }
        tvTitle.text = cs
        tvTitle.visibility = if (!cs.isNullOrBlank()) View.VISIBLE else View.GONE
        message?.let {
            tvContent.text = it
            // Own messages get white text on the primary theme fill. Others get the level-1 base
            // text color on a translucent black bubble.
            tvContent.setTextColor(if (isMy) Color.WHITE else ContextColorUtils.getColor(holder.itemView.context, ResourceIdConstants.common_level1_base_color))
            // Opaque black, faded to a translucent bubble by the alpha level.
            tvContent.mSolidColor = if (isMy) ContextColorUtils.getColor(holder.itemView.context, ResourceIdConstants.theme_primary1_color) else ColorBlendUtils.withAlpha(Color.BLACK, AlphaLevel._6.alpha)
            // Comes after both colors are assigned, so it sees this row's values rather than those
            // of a recycled row.
            tvContent.applyStyle()
        }
        // Visibility is reset on every bind, so a reused holder does not keep a stale bubble when
        // it shows a notice.
        tvContent.visibility = if (message != null) View.VISIBLE else View.GONE
    }

    /**
     * isBan true gives the yellow alert icon and amber color, and false gives the green icon and
     * color. Both pass an empty second argument to buildSystemMessage.
     */
    fun buildBanNotice(content: CharSequence, isBan: Boolean): CharSequence {
        val drawableId = if (isBan) ConanliveDrawableRes.conanlive_icon_chat_baninfo_alert_yellow else ConanliveDrawableRes.conanlive_icon_chat_baninfo_alert_green
        val color = Color.parseColor(if (isBan) "#F7B600" else "#7BD066")
        return SystemMessageHelper.buildSystemMessage(content, "", drawableId, color)
    }

    override fun onBindViewHolder(viewHolder: ItemHolder, i: Int) {
        bindItem(viewHolder, i)
    }
}
