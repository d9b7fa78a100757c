package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface StrokeRepository {
    @NotNull
    Collection<d72> filterStrokes(@NotNull d72 name, @NotNull Function1<? super df4, Boolean> filter);

    /**
     * 已废弃且未给出替代说明；filterStrokes 接受同一类型的 name 参数
     */
    @kotlin.Deprecated(message = "")
    @NotNull
    List<nt4> getStrokesFor(@NotNull d72 name);
}
