package unnamed;

import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.d;
import androidx.camera.core.impl.o;
import androidx.camera.core.impl.r;
import androidx.camera.core.n;

/** Helper class for {@link r} configurations.  */
public final class CameraConfigs<T extends n> {

    /**
     * Retrieves the {@link CameraSelector} option ({@code r.x}) of the config.
     *
     * @param config          The configuration to read.
     * @param valueIfMissing  value to return if the option is missing from the configuration.
     * @return the option value, or {@code valueIfMissing}.
     */
    @Nullable
    public static CameraSelector getCameraSelector(r config,
                                                   @Nullable CameraSelector valueIfMissing) {
        // Reads the option under key r.x. A missing option returns valueIfMissing unchanged, and
        // null is accepted as that fallback.
        return config.d(r.x, valueIfMissing);
    }

    /**
     * Retrieves the {@link d.b} option ({@code r.v}) of the config.
     *
     * @param config           The configuration to read.
     * @param valueIfMissing   value to return if the option is missing from the configuration.
     * @return the option value, or {@code valueIfMissing}.
     */
    @Nullable
    public static d.b getSessionOptions(r config,
                                         @Nullable d.b valueIfMissing) {
        // Same lookup as the other getters, with key r.v. Each getter differs only in its key and
        // the value type that key carries.
        return config.d(r.v, valueIfMissing);
    }

    /**
     * Retrieves the {@link d} option ({@code r.t}) of the config.
     *
     * @param config          The configuration to read.
     * @param valueIfMissing  value to return if the option is missing from the configuration.
     * @return the option value, or {@code valueIfMissing}.
     */
    @Nullable
    public static d getCaptureOptions(r config,
                                             @Nullable d valueIfMissing) {
        // Key r.t carries a d value. Passing a different key would return a different option of
        // the same config.
        return config.d(r.t, valueIfMissing);
    }

    /**
     * Retrieves the {@link o} option ({@code r.s}) of the config.
     *
     * @param config          The configuration to read.
     * @param valueIfMissing  value to return if the option is missing from the configuration.
     * @return the option value, or {@code valueIfMissing}.
     */
    @Nullable
    public static o getStreamConfig(
            r config, @Nullable o  valueIfMissing) {
        // Key r.s, with an o value and a nullable fallback like the getters above.
        return config.d(r.s, valueIfMissing);
    }

    /**
     * Retrieves the {@link o.d} option ({@code r.u}) of the config.
     *
     * @param config          The configuration to read.
     * @param valueIfMissing  value to return if the option is missing from the configuration.
     * @return the option value, or {@code valueIfMissing}.
     */
    @Nullable
    public static o.d getOutputConfig(
            r config, @Nullable o.d  valueIfMissing) {
        // Key r.u. The nested type o.d is distinct from the d returned by getCaptureOptions.
        return config.d(r.u, valueIfMissing);
    }

    /**
     * Retrieves the integer option ({@code r.w}) of the config.
     *
     * @param config          The configuration to read.
     * @param valueIfMissing  value to return if the option is missing from the configuration.
     * @return the option value, or {@code valueIfMissing}.
     */
    public static int getTargetRotation(r config, int valueIfMissing) {
        // Unlike the other getters this returns a primitive, so the fallback cannot be null and
        // the caller must supply an int.
        return config.d(r.w, valueIfMissing);
    }
}
