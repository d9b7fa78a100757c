// Host-side shadow (not app code): on a device Fresco's native memory library (libimagepipeline) is there; on this host
// (Robolectric, the JVM) it isn't, so the pipeline's memory chunks are Java buffers (memory-type-java) instead.
package appstart;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ImagePipelineConfig.class)
public class ShadowImagePipelineConfig {
    /**
     * Only this method is replaced; every other ImagePipelineConfig method keeps its real code.
     */
    @Implementation
    protected int getMemoryChunkType() {
        // Returned for every config, whatever chunk type its builder was given.
        return MemoryChunkType.BUFFER_MEMORY;
    }
}
