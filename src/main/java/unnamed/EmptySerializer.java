package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 序列化接口的空实现
 */
public final class EmptySerializer implements Serializer {
    //饿汉模式单例
    public static final EmptySerializer instance = new EmptySerializer();
    public static EmptySerializer getInstance() {
        return instance;
    }

    @Override
    @NotNull
    public String mapToString(@NotNull Map<String, Object> stringObjMap) {
        // Returns an empty string, never null, which keeps the NotNull contract.
        return "";
    }

    @Override
    @Nullable
    public <T> T readObject(@NotNull Reader reader, @NotNull Class<T> cls) {
        // Always null, so callers must treat null as nothing read.
        return null;
    }

    @Override
    @Nullable
    public <T, R> T readTypedObject(@NotNull Reader reader, @NotNull Class<T> cls, @Nullable TypeHint<R> typeHint) {
        return null;
    }

    /**
     * Writes nothing and leaves the writer as it was.
     */
    @Override
    public <T> void writeObject(@NotNull T obj, @NotNull Writer writer) {

    }

    @Override
    @Nullable
    public DataNode readNode(@NotNull InputStream inputStream) {
        return null;
    }

    /**
     * Writes nothing to the stream.
     */
    @Override
    public void writeNode(@NotNull DataNode dataNode, @NotNull OutputStream outputStream) {

    }
}
