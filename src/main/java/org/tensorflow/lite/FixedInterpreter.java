/*
 * Extends InterpreterImpl with a class initializer that loads TensorFlow Lite and probes the
 * native interpreter factory once, and reports a failed probe. Its constructors only forward a
 * model, and any converted options, to the superclass.
 */
package org.tensorflow.lite;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import unnamed.ModelEventTracker;

public class FixedInterpreter extends InterpreterImpl {

    static {
        try {
            TensorFlowLite.init();
            // The private factory is invoked reflectively with zero handles and a null list. A
            // loaded native layer rejects the zero handle, so that rejection counts as success.
            Method createInterpreter = NativeInterpreterWrapper.class.getDeclaredMethod("createInterpreter", long.class, long.class, int.class, List.class
            );
            createInterpreter.setAccessible(true);
            createInterpreter.invoke(null, 0,0,0,null);
        } catch (Exception e1) {
            // Method.invoke wraps the native exception, so the cause is unwrapped; a failed method
            // lookup has no cause and is reported.
            Throwable cause = e1.getCause();
            if (cause instanceof IllegalArgumentException && "Internal error: Found invalid handle".equals(cause.getMessage())) {
                // init success
            } else {
                // init error
                ModelEventTracker.tracker.reportError("/paprica/tf/init", //
                        "error to preload tflite", e1, Collections.emptyMap());
            }
        }
    }


    public FixedInterpreter(File modelFile) {
        super(modelFile);
    }


    public FixedInterpreter(File modelFile, InterpreterApi.Options options) {
        super(modelFile, new InterpreterImpl.Options(options));
    }


    public FixedInterpreter(ByteBuffer byteBuffer) {
        super(byteBuffer);
    }


    public FixedInterpreter(ByteBuffer byteBuffer, InterpreterApi.Options options) {
        super(byteBuffer, new InterpreterImpl.Options(options));
    }


    public FixedInterpreter(NativeInterpreterWrapper wrapper) {
        super(wrapper);
    }

    /**
     * The body is empty and never calls super.finalize(), so no inherited finalizer logic runs for
     * these objects.
     */
    @Override
    public void finalize() {
    }
}
