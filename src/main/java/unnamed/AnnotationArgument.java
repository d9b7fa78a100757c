/*
 * Wraps one annotation argument value with its optional Name. The Companion factory picks the
 * concrete subclass from the runtime type of the value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AnnotationArgument implements Named4 {

    @NotNull
    public static final AnnotationArgument.Companion Companion = new AnnotationArgument.Companion((DefaultConstructorMarker) null);
    @Nullable
    public final Name name;

    @Override
    @Nullable
    public Name getName() {
        return this.name;
    }

    public AnnotationArgument(Name name) {
        this.name = name;
    }

    public AnnotationArgument(Name name, DefaultConstructorMarker $constructor_marker) {
        this(name);
    }

    public static final class Companion {

        @NotNull
        public final AnnotationArgument create(@NotNull Object value, @Nullable Name name) {
            Intrinsics.checkNotNullParameter(value, "value");
            // The checks run in this order and the first match wins: enum, Annotation, Object[],
            // Class, then anything else as a literal. A boxed Integer 5 becomes a LiteralArgument,
            // and so does a primitive array such as int[], because it is not an Object[].
            return (AnnotationArgument) (ReflectClassHelper.isEnumClass(value.getClass()) ? new EnumArgument(name, (Enum) value) : (value instanceof Annotation ? new AnnotationValueArgument(name, (Annotation) value) : (value instanceof Object[] ? new ArrayArgument(name, (Object[]) value) : (value instanceof Class ? new ClassObjectArgument(name, (Class) value) : new LiteralArgument(name, value)))));
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
