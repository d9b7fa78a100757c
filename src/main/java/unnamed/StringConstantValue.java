package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * 常量字符类型
 */
public final class StringConstantValue extends qw0<String> {
    public StringConstantValue(@NotNull String value) {
        super(value);
    }

    @Override
    @NotNull
    public nl6 a(@NotNull xb4 module) {
        nl6 type = module.q().W();
        return type;
    }
    
    @Override
    @NotNull
    public String toString() {
        // 用双引号包裹原值，例如 abc 输出为 "abc"，内部引号不转义
        return "\"" + (String) b() + "\"";
    }
}
