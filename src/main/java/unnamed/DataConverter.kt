/*
 * Converts one data type into a shareable type. accepts reads the implementing class's own
 * DataConverter type arguments and compares them with the input, letting a caller pick a matching
 * converter. convert is marked for worker threads.
 */
package unnamed

import androidx.annotation.WorkerThread
import java.lang.reflect.ParameterizedType

interface DataConverter<Data, ShareData : SerializableTag> {

    fun isValid(data: Data): Boolean

    // 判断类型是否匹配
    fun accepts(data: Any, targetClazz: Class<*>): Boolean {
        // 获取接口类型参数
        (javaClass.genericInterfaces.first {
            // Only directly declared interfaces are searched, so first throws
            // NoSuchElementException when DataConverter is inherited through a superclass.
            it is ParameterizedType && it.rawType == DataConverter::class.java
        } as ParameterizedType).let { parameterizedType ->
            val dataClass = parameterizedType.actualTypeArguments[0] as? Class<*>
                ?: throw IllegalArgumentException("范型参数不能再携带范型")
            val shareDataClass = parameterizedType.actualTypeArguments[1] as? Class<*>
                ?: throw IllegalArgumentException("范型参数不能再携带范型")

            // 检查类型是否匹配, 并且数据需要有效
            return dataClass == data.javaClass && targetClazz == shareDataClass && isValid(
                data as Data
            )
        }
    }

    // 转化数据耗时，避免阻塞主线程，提醒下需要在worker线程执行
    @WorkerThread
    fun convert(data: Data): ShareData
}
