package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.JvmField

/**
 * 上游flow及其缓冲和上下文配置
 */
class BufferedFlowConfig<T : Any>(
        @JvmField val upstream: Flow<T>,
        @JvmField val extraBufferCapacity: Int,
        @JvmField val onBufferOverflow: BufferOverflow,
        @JvmField val context: CoroutineContext)
