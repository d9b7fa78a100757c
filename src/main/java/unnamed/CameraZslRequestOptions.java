/*
 * Sets CONTROL_ENABLE_ZSL on a capture option builder from a mode integer, but only when
 * hi1.a(fx2.class) returns non-null.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi
public class CameraZslRequestOptions {
    @SuppressLint("NewApi")
    public void applyZslMode(int zslMode, @NonNull l30.a optionBuilder) {
        if (hi1.a(fx2.class) == null) {
            return;
        }
        // Mode 0 enables ZSL and mode 1 disables it; any other value leaves the key unset on the
        // builder.
        switch (zslMode) {
            case 0:
                optionBuilder.e(CaptureRequest.CONTROL_ENABLE_ZSL, true);
                break;
            case 1:
                optionBuilder.e(CaptureRequest.CONTROL_ENABLE_ZSL, false);
                break;
            default:
                break;
        }
    }
}
