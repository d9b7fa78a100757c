/*
 * Contract for lookups by Kotlin fully qualified name. filterStrokes returns qualified names for a
 * given name, selected by a predicate over Name values, and the deprecated getStrokesFor returns
 * package fragment descriptors.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

import org.jetbrains.annotations.NotNull;

public interface StrokeRepository {
    @NotNull
    Collection<FqName> filterStrokes(@NotNull FqName name, @NotNull Function1<? super Name, Boolean> filter);

    @kotlin.Deprecated(message = "")
    @NotNull
    List<PackageFragmentDescriptor> getStrokesFor(@NotNull FqName name);
}
