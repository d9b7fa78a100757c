/*
 * Checkable live card with optional data and icon; set type before reading it.
 */
package unnamed

import com.bramenia.android.metis.ca.home.live.LiveClassType

data class LiveCardInfo(
    val cardData: CardData?,
    val cardIcon: CardIcon?
) : CheckableItem() {

    lateinit var type: LiveClassType
}
