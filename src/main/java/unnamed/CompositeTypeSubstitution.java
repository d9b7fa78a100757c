package unnamed;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Applies two substitutions in order, first and then second. The first one that yields a
 * projection for a key wins.
 */
public final class CompositeTypeSubstitution extends TypeSubstitution {

    @NotNull
    public final TypeSubstitution first;
    @NotNull
    public final TypeSubstitution second;

    public CompositeTypeSubstitution(TypeSubstitution first, TypeSubstitution second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean approximateCapturedTypes() {
        // Approximation is needed if either part needs it.
        return first.approximateCapturedTypes() || second.approximateCapturedTypes();
    }

    @Override
    public boolean isEmpty() {
        // Never reports empty. The factory below never builds a composite from an empty part, so
        // there is no need to check either side.
        return false;
    }

    @Override
    public boolean hasAbstractType() {
        return first.hasAbstractType() || second.hasAbstractType();
    }

    @Nullable
    @Override
    public TypeProjection getSubstitution(@NotNull KotlinType key) {
        NullChecks.checkParameterNotNull(key, "key");
        // A non-null result from first shadows second, so swapping the constructor arguments
        // changes results.
        TypeProjection typeProjection = first.getSubstitution(key);
        if (typeProjection != null)
            return typeProjection;
        return second.getSubstitution(key);
    }

    @NotNull
    @Override
    public KotlinType prepareTopLevelType(@NotNull KotlinType topLevelType, @NotNull Variance position) {
        NullChecks.checkParameterNotNull(topLevelType, "topLevelType");
        NullChecks.checkParameterNotNull(position, "position");
        // The type is prepared by first, and its result is then fed to second. With four prepared
        // by first into five and then by second into six, the result is six.
        return second.prepareTopLevelType(first.prepareTopLevelType(topLevelType, position), position);
    }

    @NotNull
    @Override
    public Annotations filterAnnotations(@NotNull Annotations annotations) {
        NullChecks.checkParameterNotNull(annotations, "annotations");
        // Annotations are filtered the same way, first and then second.
        return second.filterAnnotations(first.filterAnnotations(annotations));
    }

    public static final class Companion {

        public Companion() {
        }

        @JvmStatic
        @NotNull
        public final TypeSubstitution combine(@NotNull TypeSubstitution first, @NotNull TypeSubstitution second) {
            NullChecks.checkParameterNotNull(first, "first");
            NullChecks.checkParameterNotNull(second, "second");
            // An empty part adds nothing, so the other part is returned as it is rather than
            // wrapped.
            if (first.isEmpty()) {
                return second;
            }
            if (second.isEmpty()) {
                return first;
            }
            // This is reached only when both parts are non-empty.
            return new CompositeTypeSubstitution(first, second, null);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public CompositeTypeSubstitution(TypeSubstitution typeSubstitution, TypeSubstitution typeSubstitution2, DefaultConstructorMarker defaultConstructorMarker) {
        this(typeSubstitution, typeSubstitution2);
    }

    @JvmStatic
    @NotNull
    public static final TypeSubstitution of(@NotNull TypeSubstitution typeSubstitution, @NotNull TypeSubstitution typeSubstitution2) {
        return COMPANION.combine(typeSubstitution, typeSubstitution2);
    }

    @NotNull
    public static final CompositeTypeSubstitution.Companion COMPANION = new CompositeTypeSubstitution.Companion(null);
}
