/*
 * Sets a view's tooltip text. On SDK 26 and up it calls View.setTooltipText directly; older
 * versions go through AppCompat's TooltipCompat.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class TooltipHelper {

    public static void setTooltip(@NonNull View bindPanel, @Nullable CharSequence tooltip) {
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipHelper.Api26Impl.setTooltip(bindPanel, tooltip);
        } else {
            androidx.appcompat.widget.TooltipCompat.setTooltipText(bindPanel, tooltip);
        }
    }

    @RequiresApi
    public static class Api26Impl {
        /**
         * Kept in a separate method and class so the SDK 26 call is reached only after the version
         * check in setTooltip.
         */
        @DoNotInline
        public static void setTooltip(View view, CharSequence tooltip) {
            view.setTooltipText(tooltip);
        }
    }
}
