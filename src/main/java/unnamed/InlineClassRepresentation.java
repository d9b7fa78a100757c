/*
 * Holds the single underlying property of an inline class as a final name and type, and passes
 * null to the ValueClassRepresentation constructor. asPropertyPairs exposes that one property in
 * the same list-of-pairs form the superclass declares, and toString prints both fields.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Representation of an inline class by its underlying property name and type.
 */
public final class InlineClassRepresentation<Type extends TypeMarker> extends ValueClassRepresentation<Type> {
    @NotNull
    public final Name underlyingPropertyName;

    @NotNull
    public final Type underlyingType;

    @Override
    @NotNull
    public List<Pair2<Name, Type>> asPropertyPairs() {
        // The list always holds exactly one pair, built from the two final fields, so callers
        // iterating pairs see one property.
        return ListBuildersKt.<Pair2<Name, Type>>singletonListOf(
            Pairs.<Name, Type>pairOf(underlyingPropertyName, underlyingType)
        );
    }

    public InlineClassRepresentation(@NotNull Name underlyingPropertyName, @NotNull Type underlyingType) {
        super(null);
        this.underlyingPropertyName = underlyingPropertyName;
        this.underlyingType = underlyingType;
    }

    @NotNull
    public final Name getUnderlyingPropertyName() {
        return this.underlyingPropertyName;
    }

    @NotNull
    public final Type getUnderlyingType() {
        return this.underlyingType;
    }

    @Override
    @NotNull
    public String toString() {
        return "InlineClassRepresentation(underlyingPropertyName=" + this.underlyingPropertyName + ", underlyingType=" + this.underlyingType + ")";
    }
}
