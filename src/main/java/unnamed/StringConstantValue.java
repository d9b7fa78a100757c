/*
 * Kotlin reflection constant holding a String. getType asks the given module's built-ins for the
 * String type, and toString wraps the value in double quotes, so abc prints as "abc".
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

import org.jetbrains.annotations.NotNull;

/**
 * 常量字符类型
 */
public final class StringConstantValue extends ConstantValue<String> {
    public StringConstantValue(@NotNull String value) {
        super(value);
    }

    @Override
    @NotNull
    public SimpleType getType(@NotNull ModuleDescriptor module) {
        SimpleType type = module.getBuiltIns().getStringType();
        return type;
    }
    
    @Override
    @NotNull
    public String toString() {
        return "\"" + (String) getValue() + "\"";
    }
}
