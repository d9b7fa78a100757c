/*
 * Builds a FixedInterpreter with the given options from a File or ByteBuffer model; any other type
 * throws IllegalArgumentException.
 */
package unnamed

import java.io.File
import java.nio.ByteBuffer
import org.tensorflow.lite.FixedInterpreter
import org.tensorflow.lite.InterpreterApi

fun createInterpreter(model: Any, options: InterpreterApi.Options): FixedInterpreter {
    return when (model) {
        is File -> FixedInterpreter(model, options)
        is ByteBuffer -> FixedInterpreter(model, options)
        else -> throw IllegalArgumentException("Unsupported model type: ${model.javaClass}")
    }
}
