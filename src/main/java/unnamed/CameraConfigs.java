package unnamed;

import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;

/** Helper class for {@link r} configurations.  */
public final class CameraConfigs<T extends UseCase> {

    /**
     * Retrieves the {@link CameraSelector} option ({@code r.x}) of the config.
     *
     * @param config          The configuration to read.
     * @param valueIfMissing  value to return if the option is missing from the configuration.
     * @return the option value, or {@code valueIfMissing}.
     */
    @Nullable
    public static CameraSelector getCameraSelector(UseCaseConfig<?> config,
                                                   @Nullable CameraSelector valueIfMissing) {
        // Reads the option under key r.x. A missing option returns valueIfMissing unchanged, and
        // null is accepted as that fallback.
        return config.retrieveOption(UseCaseConfig.OPTION_CAMERA_SELECTOR, valueIfMissing);
    }

    /**
     * Retrieves the {@link CaptureConfig.OptionUnpacker} option ({@code r.v}) of the config.
     *
     * @param config           The configuration to read.
     * @param valueIfMissing   value to return if the option is missing from the configuration.
     * @return the option value, or {@code valueIfMissing}.
     */
    @Nullable
    public static CaptureConfig.OptionUnpacker getSessionOptions(UseCaseConfig<?> config,
                                         @Nullable CaptureConfig.OptionUnpacker valueIfMissing) {
        // Same lookup as the other getters, with key r.v. Each getter differs only in its key and
        // the value type that key carries.
        return config.retrieveOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, valueIfMissing);
    }

    /**
     * Retrieves the {@link d} option ({@code r.t}) of the config.
     *
     * @param config          The configuration to read.
     * @param valueIfMissing  value to return if the option is missing from the configuration.
     * @return the option value, or {@code valueIfMissing}.
     */
    @Nullable
    public static CaptureConfig getCaptureOptions(UseCaseConfig<?> config,
                                             @Nullable CaptureConfig valueIfMissing) {
        // Key r.t carries a d value. Passing a different key would return a different option of
        // the same config.
        return config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, valueIfMissing);
    }

    /**
     * Retrieves the {@link o} option ({@code r.s}) of the config.
     *
     * @param config          The configuration to read.
     * @param valueIfMissing  value to return if the option is missing from the configuration.
     * @return the option value, or {@code valueIfMissing}.
     */
    @Nullable
    public static SessionConfig getStreamConfig(
            UseCaseConfig<?> config, @Nullable SessionConfig  valueIfMissing) {
        // Key r.s, with an o value and a nullable fallback like the getters above.
        return config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, valueIfMissing);
    }

    /**
     * Retrieves the {@link SessionConfig.OptionUnpacker} option ({@code r.u}) of the config.
     *
     * @param config          The configuration to read.
     * @param valueIfMissing  value to return if the option is missing from the configuration.
     * @return the option value, or {@code valueIfMissing}.
     */
    @Nullable
    public static SessionConfig.OptionUnpacker getOutputConfig(
            UseCaseConfig<?> config, @Nullable SessionConfig.OptionUnpacker  valueIfMissing) {
        // Key r.u. The nested type SessionConfig.OptionUnpacker is distinct from the d returned by getCaptureOptions.
        return config.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, valueIfMissing);
    }

    /**
     * Retrieves the integer option ({@code r.w}) of the config.
     *
     * @param config          The configuration to read.
     * @param valueIfMissing  value to return if the option is missing from the configuration.
     * @return the option value, or {@code valueIfMissing}.
     */
    public static int getSurfaceOccupancyPriority(UseCaseConfig<?> config, int valueIfMissing) {
        // Unlike the other getters this returns a primitive, so the fallback cannot be null and
        // the caller must supply an int.
        return config.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, valueIfMissing);
    }
}
