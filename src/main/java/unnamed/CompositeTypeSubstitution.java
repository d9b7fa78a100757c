/*
 * Chains two type substitutions into one. A lookup tries the first and falls back to the second.
 * Top-level type preparation and annotation filtering run through the first and then feed its
 * output to the second. The capture-approximation flags are true if either part asks for it.
 * combine and of skip the wrapper whenever one side is empty.
 */
package unnamed;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompositeTypeSubstitution extends TypeSubstitution {

    @NotNull
    public final TypeSubstitution first;
    @NotNull
    public final TypeSubstitution second;

    public CompositeTypeSubstitution(TypeSubstitution first, TypeSubstitution second) {
        this.first = first;
        this.second = second;
    }

    /**
     * OR of both parts: if either substitution wants captured types approximated, the composite
     * does too.
     */
    @Override
    public boolean approximateCapturedTypes() {
        return first.approximateCapturedTypes() || second.approximateCapturedTypes();
    }

    /**
     * Reports non-empty unconditionally. That holds even when both parts are empty, which can only
     * happen when the constructor is called directly rather than through combine.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean approximateContravariantCapturedTypes() {
        return first.approximateContravariantCapturedTypes() || second.approximateContravariantCapturedTypes();
    }

    @Nullable
    @Override
    public TypeProjection get(@NotNull KotlinType key) {
        Intrinsics.checkNotNullParameter(key, "key");
        TypeProjection typeProjection = first.get(key);
        if (typeProjection != null)
            return typeProjection;
        return second.get(key);
    }

    @NotNull
    @Override
    public KotlinType prepareTopLevelType(@NotNull KotlinType topLevelType, @NotNull Variance position) {
        Intrinsics.checkNotNullParameter(topLevelType, "topLevelType");
        Intrinsics.checkNotNullParameter(position, "position");
        // Order matters: second sees the type already prepared by first. Swapping them would
        // change the result whenever both rewrite the type.
        return second.prepareTopLevelType(first.prepareTopLevelType(topLevelType, position), position);
    }

    @NotNull
    @Override
    public Annotations filterAnnotations(@NotNull Annotations annotations) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        return second.filterAnnotations(first.filterAnnotations(annotations));
    }

    public static final class Companion {

        public Companion() {
        }

        @JvmStatic
        @NotNull
        public final TypeSubstitution combine(@NotNull TypeSubstitution first, @NotNull TypeSubstitution second) {
            Intrinsics.checkNotNullParameter(first, "first");
            Intrinsics.checkNotNullParameter(second, "second");
            if (first.isEmpty()) {
                return second;
            }
            if (second.isEmpty()) {
                return first;
            }
            return new CompositeTypeSubstitution(first, second, null);
        }

        /**
         * Ignores the marker and delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Ignores the marker argument and delegates to the two-argument constructor.
     */
    public CompositeTypeSubstitution(TypeSubstitution typeSubstitution, TypeSubstitution typeSubstitution2, DefaultConstructorMarker defaultConstructorMarker) {
        this(typeSubstitution, typeSubstitution2);
    }

    /**
     * Static entry point that forwards to COMPANION.combine, with the same empty-side shortcuts.
     */
    @JvmStatic
    @NotNull
    public static final TypeSubstitution of(@NotNull TypeSubstitution typeSubstitution, @NotNull TypeSubstitution typeSubstitution2) {
        return COMPANION.combine(typeSubstitution, typeSubstitution2);
    }

    @NotNull
    public static final CompositeTypeSubstitution.Companion COMPANION = new CompositeTypeSubstitution.Companion(null);
}
