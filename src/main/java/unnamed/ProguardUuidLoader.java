/*
 * Loads Sentry's debug-meta properties file from the app's packaged assets and returns it as a
 * Properties object. The constructor only stores the context and the logger, and loadDebugMeta
 * uses both on each call. Each failure is logged and turned into a null result instead of being
 * thrown.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import io.sentry.ILogger;
import io.sentry.internal.debugmeta.IDebugMetaLoader;
import io.sentry.util.DebugMetaPropertiesApplier;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ApiStatus.Internal
public final class ProguardUuidLoader implements IDebugMetaLoader {

    public final @NotNull Context context;
    public final @NotNull ILogger logger;

    public ProguardUuidLoader(final @NotNull Context context, final @NotNull ILogger logger) {
        this.context = context;
        this.logger = logger;
    }

    @Override
    public @Nullable Properties loadDebugMeta() {
        final AssetManager assetManager = context.getAssets();
        try {
            // The try-with-resources closes the asset stream whether load succeeds or throws,
            // before any outer catch runs.
            try (final InputStream is = new BufferedInputStream(assetManager.open(DebugMetaPropertiesApplier.DEBUG_META_PROPERTIES_FILENAME))) {
                Properties proguardUuidProps = new Properties();
                proguardUuidProps.load(is);
                return proguardUuidProps;
            }
        } catch (FileNotFoundException e) {
            // A missing file is logged only at INFO level, because an app built without the file
            // is treated as normal.
            logger.log(
                io.sentry.SentryLevel.INFO,
                e,
                "%s file was not found.",
                DebugMetaPropertiesApplier.DEBUG_META_PROPERTIES_FILENAME);
        } catch (IOException e) {
            logger.log(
                io.sentry.SentryLevel.ERROR, "Error getting Proguard UUIDs.", e);
        } catch (RuntimeException e) {
            // Properties.load throws IllegalArgumentException on a malformed unicode escape, which
            // lands here.
            logger.log(
                io.sentry.SentryLevel.ERROR,
                e,
                "%s file is malformed.",
                DebugMetaPropertiesApplier.DEBUG_META_PROPERTIES_FILENAME);
        }
        // Only the catch paths reach this line, so null always means the file could not be read or
        // parsed.
        return null;
    }
}
