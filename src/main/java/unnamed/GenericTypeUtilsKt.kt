/*
 * Reflection helpers that find the Class of a generic type argument declared on an ancestor. The
 * superclass variant climbs only the superclass chain. The interface variant checks each level's
 * directly declared interfaces and then its generic superclass. Both throw
 * IllegalArgumentException when nothing matches or the index is out of range.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 沿父类链向上查找第一个参数化的父类，返回其第 [index] 个泛型参数；[index] 为 -1 时取最后一个。
 */
fun Class<*>.getSuperGenericParam(index: Int): Class<*> {
    // Both pointers start one level up and advance together, so genericType is always the declared
    // form of currentClass. If this has no superclass, the loop is skipped and the final exception
    // is thrown.
    var currentClass: Class<*>? = this.superclass
    var genericType: Type? = this.genericSuperclass
    while (currentClass != null) {
        AppLog.d("getSuperGenericParamClass", "superclass: $currentClass")
        AppLog.d("getSuperGenericParamClass", "genericSuperclass: $genericType")
        if (genericType is ParameterizedType) {
            val generics = genericType.actualTypeArguments
            // With Foo extending Base<A, B>, index −1 resolves to 1 and returns B. Any other
            // negative index fails the range check.
            val actualIndex = if (index == -1) generics.size - 1 else index
            if (actualIndex !in generics.indices) {
                throw IllegalArgumentException("Index out of range, index is $index, size is ${generics.size}")
            }
            // A parameterized argument such as List<String>, or a type variable, is not a Class,
            // so this cast throws ClassCastException.
            return generics[actualIndex] as Class<*>
        }
        genericType = currentClass.genericSuperclass
        currentClass = currentClass.superclass
    }
    throw IllegalArgumentException("No generic parameter exist on '${this}' or it's parent class")
}

// 从传入的类（this）一路往上找：
// 如果中间某一层给了对应的泛型实参 X，就返回 Class<X>
// 如果在整个继承链上都没有找到，就抛个异常提醒
fun Class<*>.getInterfaceGenericParam(targetInterface: Class<*>? = null, index: Int): Class<*> {
    // 以当前类为起点，向上遍历父类
    var currentClass: Class<*>? = this
    // Object is skipped because it declares no generic interfaces or superclass.
    while (currentClass != null && currentClass != Any::class.java) {
        // 1) 检查当前类实现的接口
        for (genericInterface in currentClass.genericInterfaces) {
            if (genericInterface is ParameterizedType) {
                val rawType = genericInterface.rawType as? Class<*>
                // With no targetInterface, the first parameterized interface in declaration order
                // wins. Interfaces that those interfaces extend are never searched.
                if (targetInterface == null || rawType == targetInterface) {
                    // getOrNull also returns null for negative values, so −1 does not mean "last"
                    // here and throws instead.
                    val typeArg = genericInterface.actualTypeArguments.getOrNull(index)
                        ?: throw IllegalArgumentException(
                            "No generic parameter at index $index"

                        )
                    return toRawClass(typeArg)
                }
            }
        }
        // 2) 继续分析父类是否为参数化类型
        val genericSuperclass = currentClass.genericSuperclass
        if (genericSuperclass is ParameterizedType) {
            // 父类本身为参数化类型时，按同样规则取参数
            val rawType = genericSuperclass.rawType as? Class<*>
            // targetInterface is matched against the superclass's raw type too, so a generic base
            // class can be targeted as well.
            if (targetInterface == null || rawType == targetInterface) {
                val typeArg = genericSuperclass.actualTypeArguments.getOrNull(index)
                    ?: throw IllegalArgumentException(
                        "No generic parameter at index $index"
                    )
                return toRawClass(typeArg)
            }
        }
        // 3) 再往上一层类
        currentClass = currentClass.superclass
    }
    throw IllegalArgumentException("Cannot find generic parameter for ${this.name}")
}

/**
 * 把 Type 转成真正具体的 Class
 * 如果类型本身就是 Class，直接用；如果是实参化类型，取它的 rawType 当 Class。
 */
private fun toRawClass(type: Type): Class<*> {
    // Wildcards, type variables and generic arrays reach the else branch and throw.
    return when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as Class<*>
        else -> throw IllegalArgumentException("Unsupported type: $type")
    }
}
