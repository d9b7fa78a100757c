package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.annotation.RequiresApi;
import androidx.camera.camera2.interop.ExperimentalCamera2Interop;
import androidx.camera.core.impl.r;

@RequiresApi
public class CaptureConfigApplier implements androidx.camera.core.impl.d.b {
    public static final CaptureConfigApplier INSTANCE = new CaptureConfigApplier();

    @OptIn(markerClass = ExperimentalCamera2Interop.class)
    @Override
    public void a(@NonNull r<?> config, @NonNull androidx.camera.core.impl.d.a builder) {
        androidx.camera.core.impl.d extender = config.q(null);
        androidx.camera.core.impl.f placeholder = androidx.camera.core.impl.l.I();
        int template = androidx.camera.core.impl.d.a().g();
        if (extender != null) {
            template = extender.g();
            builder.a(extender.b());
            placeholder = extender.d();
        }
        builder.o(placeholder);
        CameraConfigOptions opts = new CameraConfigOptions(config);
        builder.p(opts.getTemplateType(template));
        builder.c(CaptureCallbackWrapper.create(opts.getCaptureCallback(CaptureCallbacks.createDefault())));
        builder.e(opts.getExtraOptions());
    }
}
