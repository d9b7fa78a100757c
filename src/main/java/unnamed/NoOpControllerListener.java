/*
 * Fresco ControllerListener whose every callback is empty, for places that require a listener but
 * need no reaction to image loading events.
 */
package unnamed;

import com.facebook.drawee.controller.ControllerListener;

import android.graphics.drawable.Animatable;

import javax.annotation.Nullable;

public class NoOpControllerListener<INFO> implements ControllerListener<INFO> {

    public static final ControllerListener<Object> EMPTY_LISTENER = new NoOpControllerListener<>();

    /**
     * The unchecked cast is harmless here because no callback touches its INFO argument, so the
     * one Object-typed instance can serve any INFO.
     */
    @SuppressWarnings("unchecked")
    public static <INFO> ControllerListener<INFO> getEmptyListener() {
        return (ControllerListener<INFO>) EMPTY_LISTENER;
    }

    @Override
    public void onSubmit(String id, @Nullable Object callerContext) {
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
    }

    @Override
    public void onRelease(String id) {
    }

    @Override
    public void onFinalImageSet(
            String id,
            @Nullable INFO imageInfo,
            @Nullable Animatable animatable) {
    }

    @Override
    public void onIntermediateImageSet(String id, INFO imageInfo) {
    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
    }
}
