/*
 * Exposes a non-null byte array as a Glide Resource whose reported size is the array length.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class ByteArrayResource implements Resource<byte[]> {
  public final byte[] data;

  public ByteArrayResource(byte[] data) {
    this.data = Preconditions.checkNotNull(data);
  }

  @NonNull
  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @NonNull
  @Override
  public byte[] get() {
    return data;
  }

  @Override
  public int getSize() {
    // Size in bytes equals the element count, e.g. 1024 for a 1024-element array.
    return data.length;
  }

  @Override
  public void recycle() {
    // Do Nothing.
  }
}
