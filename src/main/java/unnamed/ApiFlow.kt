package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Runs an API call's flow off the main thread; a failure is handled like every API error
 * ([catchError]: logged and shown), and the flow then ends without emitting.
 */
fun <T> wrapApiFlow(flow: Flow<T>): Flow<T> = flow.flowOn(Dispatchers.IO).catchError()
