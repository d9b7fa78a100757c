package unnamed;

import android.graphics.drawable.Animatable;

import javax.annotation.Nullable;

/**
 * Listener whose callbacks all do nothing, for use where a listener is required but no events need
 * handling.
 */
public class NoOpControllerListener<INFO> implements ImageControllerListener<INFO> {

    public static final ImageControllerListener<Object> EMPTY_LISTENER = new NoOpControllerListener<>();

    /**
     * The cast is unchecked but holds, because no callback reads or stores its arguments, so one
     * shared instance serves every type argument.
     */
    @SuppressWarnings("unchecked")
    public static <INFO> ImageControllerListener<INFO> getEmptyListener() {
        return (ImageControllerListener<INFO>) EMPTY_LISTENER;
    }

    @Override
    public void onSubmit(String id, @Nullable INFO callerContext) {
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
    public void onIntermediateImageSet(String id,  Object imageInfo) {
    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
    }
}
