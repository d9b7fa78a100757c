/*
 * Turns off random privacy tips when the policy update time from FeatureConfigHelper is later than
 * the stored time, for example 200 against 100.
 */
package unnamed

object UpdateChecker {

    fun checkUpdate() {
        val str: String = FeatureConfigHelper.getPrivacyPolicyUpdateTime() ?: return

        val updateTime = str.toLongOrNull() ?: return
        // Missing, non-numeric or zero times return here without any change.
        if (updateTime == 0L) return
        if (isExpired(updateTime)) {
            PrivacyTipConfig.setShowRandomTip(showRandomTip = false)
        }
    }

    /** 本地记录的时间早于更新时间 **/
    fun isExpired(updateTime: Long): Boolean = PrivacyTipConfig.getLastUpdateTime() < updateTime
}
