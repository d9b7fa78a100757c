package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * Upload lifecycle callbacks, each keyed by the material id being uploaded.
 */
interface ShareResultListener {
    fun onShareCancel(materialId: String)
    fun onShareSuccess(materialId: String)
    fun onShareFail(materialId: String, shareFailData: FailureMarker?)
    fun onChannelClick(materialId: String)
    fun getLifecycleOwner(): LifecycleOwner
}
