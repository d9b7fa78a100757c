/*
 * Generic parser contract turning RawData into a value or null, with a Companion singleton
 * exposing one shared default parser.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 解析器
 *
 * @param <T> 泛型
 */
public interface Parser2<T> {

    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    /**
     * 解析器
     */
    @Nullable
    T parse(@NotNull RawData raw);

    final class Companion {

        /**
         * Created once when Companion loads, as a MapParser over MapUtils.defaultMap(), and
         * raw-typed so it can be returned as any Parser2.
         */
        @NotNull
        public static final Parser2 defaultParser = new MapParser<>(MapUtils.defaultMap());
        public static final Parser2.Companion INSTANCE = new Parser2.Companion();

        @NotNull
        public final Parser2 getDefaultParser() {
            return defaultParser;
        }
    }

}
