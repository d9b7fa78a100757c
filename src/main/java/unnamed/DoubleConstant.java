package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class DoubleConstant extends CompileTimeValue<Double> {
    public DoubleConstant(double value) {
        super(value);
    }

    @Override
    @NotNull
    public ValueType getType(@NotNull ModuleInfo module) {
        Intrinsics.checkNotNullParameter(module, "module");
        ValueType doubleType = module.getBuiltIns().getDoubleType();
        Intrinsics.checkNotNullExpressionValue(doubleType, "module.builtIns.doubleType");
        return doubleType;
    }

    @Override
    @NotNull
    public String toString() {
        return (double) ((Number) this.getValue()).doubleValue() + ".toDouble()";
    }
}
