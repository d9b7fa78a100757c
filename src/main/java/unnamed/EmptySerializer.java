/*
 * No-op Sentry ISerializer: serialize calls write nothing or return an empty string, and
 * deserialize calls return null. One eagerly created instance is shared through the public field
 * and getInstance.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;

import io.sentry.ISerializer;
import io.sentry.JsonDeserializer;
import io.sentry.SentryEnvelope;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 序列化接口的空实现
 */
public final class EmptySerializer implements ISerializer {
    //饿汉模式单例
    public static final EmptySerializer instance = new EmptySerializer();
    public static EmptySerializer getInstance() {
        return instance;
    }

    @Override
    @NotNull
    public String serialize(@NotNull Map<String, Object> stringObjMap) {
        // Returns an empty string rather than null, keeping the @NotNull contract for callers.
        return "";
    }

    @Override
    @Nullable
    public <T> T deserialize(@NotNull Reader reader, @NotNull Class<T> cls) {
        // The reader is never read, so callers always get null and must handle it.
        return null;
    }

    @Override
    @Nullable
    public <T, R> T deserializeCollection(@NotNull Reader reader, @NotNull Class<T> cls, @Nullable JsonDeserializer<R> typeHint) {
        return null;
    }

    /**
     * Leaves the writer untouched.
     */
    @Override
    public <T> void serialize(@NotNull T obj, @NotNull Writer writer) {

    }

    @Override
    @Nullable
    public SentryEnvelope deserializeEnvelope(@NotNull InputStream inputStream) {
        return null;
    }

    /**
     * Leaves the output stream untouched; no envelope bytes are produced.
     */
    @Override
    public void serialize(@NotNull SentryEnvelope dataNode, @NotNull OutputStream outputStream) {

    }
}
