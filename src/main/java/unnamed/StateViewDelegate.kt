/*
 * Contract for a state view. createStateView builds the view, and that view is passed to the show
 * methods to switch between loading, no-network failure and server failure. setRetryListener
 * attaches a retry action to it.
 */
package unnamed

import android.content.Context
import android.view.View
import kotlin.Unit

interface StateViewDelegate {

    /**
     * 显示加载中的状态
     */
    fun showLoadingState(stateView: View)

    /**
     * 显示没有网络导致失败的状态
     */
    fun showNoNetFailedState(stateView: View)

    /**
     * 显示服务器或者其他原因导致失败的状态
     */
    fun showServerFailedState(stateView: View)

    /**
     * 设置状态界面重试监听
     *
     * @param stateView 状态界面
     * @param onRetry 重试回调
     */
    fun setRetryListener(stateView: View, onRetry: () -> Unit)

    fun createStateView(context: Context): View
}
