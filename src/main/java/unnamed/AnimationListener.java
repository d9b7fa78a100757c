package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 动画事件回调
 */

public interface AnimationListener {

    /**
     * 动画开始
     */
    void onAnimationStart(@NonNull View animView);

    /**
     * 动画结束
     */
    void onAnimationEnd(@NonNull View animView);

    /**
     * 动画取消
     */
    void onAnimationCancel(@NonNull View animView);
}
