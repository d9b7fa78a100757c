/*
 * Wraps a double as a Kotlin constant value. getType asks the module's built-ins for the Double
 * type, and Kotlin's null checks throw if the module or that type is null. toString prints the
 * number followed by a conversion suffix.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import org.jetbrains.annotations.NotNull;

public final class DoubleConstant extends ConstantValue<Double> {
    public DoubleConstant(double value) {
        super(value);
    }

    @Override
    @NotNull
    public KotlinType getType(@NotNull ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(module, "module");
        KotlinType doubleType = module.getBuiltIns().getDoubleType();
        Intrinsics.checkNotNullExpressionValue(doubleType, "module.builtIns.doubleType");
        return doubleType;
    }

    @Override
    @NotNull
    public String toString() {
        return (double) ((Number) this.getValue()).doubleValue() + ".toDouble()";
    }
}
