/*
 * Fills a CaptureConfig builder from a use case config. It starts from the use case's default
 * capture config (template type, callbacks and implementation options) when there is one, or from
 * an empty config otherwise. Options read through CameraConfigOptions can then replace the
 * template type, add one more wrapped capture callback and add further implementation options. The
 * class has no state, so the single INSTANCE is shared.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.annotation.RequiresApi;
import androidx.camera.camera2.interop.ExperimentalCamera2Interop;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;

@RequiresApi
public class CaptureConfigApplier implements CaptureConfig.OptionUnpacker {
    public static final CaptureConfigApplier INSTANCE = new CaptureConfigApplier();

    @OptIn(markerClass = ExperimentalCamera2Interop.class)
    @Override
    public void unpack(@NonNull UseCaseConfig<?> config, @NonNull CaptureConfig.Builder builder) {
        // Passing null as the value for a missing option means that a use case with no default
        // capture config yields null here.
        CaptureConfig extender = config.getDefaultCaptureConfig(null);
        Config placeholder = OptionsBundle.emptyBundle();
        // This template from an empty config is used only when the use case has no default capture
        // config.
        int template = CaptureConfig.defaultEmptyCaptureConfig().getTemplateType();
        if (extender != null) {
            template = extender.getTemplateType();
            builder.addAllCameraCaptureCallbacks(extender.getCameraCaptureCallbacks());
            placeholder = extender.getImplementationOptions();
        }
        // Implementation options are set first and the extra options are added at the end, so the
        // extra ones are layered on top.
        builder.setImplementationOptions(placeholder);
        CameraConfigOptions opts = new CameraConfigOptions(config);
        builder.setTemplateType(opts.getTemplateType(template));
        // getTemplateType and getCaptureCallback each receive a fallback: the template found above
        // and a newly created default callback.
        builder.addCameraCaptureCallback(CaptureCallbackWrapper.create(opts.getCaptureCallback(CaptureCallbacks.createDefault())));
        builder.addImplementationOptions(opts.getExtraOptions());
    }
}
