/*
 * Adapts byte arrays for a generic array pool: allocation, length, one byte per element, and the
 * pool's tag.
 */
package unnamed;

public final class ByteArrayPoolAdapter implements PoolAdapter<byte[]> {
  @Override
  public int getElementSize() {
    return 1;
  }

  @Override
  public byte[] newArray(int len) {
    return new byte[len];
  }

  @Override
  public int getLength(byte[] array) {
    return array.length;
  }

  @Override
  public String getTag() {
    return "ByteArrayPool";
  }
}
