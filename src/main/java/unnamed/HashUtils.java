/*
 * MD5 helpers: a hex digest of a whole stream, digests of arrays or array ranges through a
 * per-thread MessageDigest, their hex form, the first eight digest bytes as a big-endian long, and
 * an Arrays.hashCode combination.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
  public static final ThreadLocal<MessageDigest> MESSAGE_DIGEST_HOLDER = new ThreadLocal<MessageDigest>() {

    @Override
    public synchronized MessageDigest initialValue() {
      // Each thread gets its own instance because MessageDigest is not thread-safe. digest()
      // resets it, so the instance can be reused on the next call.
      try {
        return MessageDigest.getInstance("MD5");
      } catch (NoSuchAlgorithmException e) {
        throw new RuntimeException(e);
      }
    }
  };

  /**
   * 读取输入流直到结束，计算其MD5值
   *
   * @param instream 输入流
   * @return 32位十六进制MD5字符串，出错时返回null
   */
  public static String md5Stream(InputStream instream) {
    String md5Str = "";
    MessageDigest digest = null;
    try {
      // A fresh MessageDigest is used here, not the thread-local one.
      digest = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException ex) {
      return null;
    }
    byte[] buffer = new byte[8192];
    int len;
    try {
      // A read result of 0 or less ends the loop; -1 marks end of stream.
      while ((len = instream.read(buffer)) > 0) {
        digest.update(buffer, 0, len);
      }
      byte[] digestBytes = digest.digest();
      md5Str = new BigInteger(1, digestBytes).toString(16);
      // BigInteger drops leading zero digits, so a 31-character result is left-padded with one '0'
      // to reach 32.
      md5Str = String.format("%32s", md5Str).replace(' ', '0');
    } catch (IOException ignored) {
      return null;
    }
    return md5Str;
  }

  /**
   * 对字符串的UTF-8字节计算MD5，取前8个字节转换成long
   */
  public static long md5ToLong(String key) throws UnsupportedEncodingException {
    byte[] bs = key.getBytes("UTF-8");

    // The 16-byte MD5 digest always covers the 8 bytes that bytesToLong reads.
    return bytesToLong(HashUtils.md5Bytes(bs));
  }

  /**
   * 对字节数组的指定范围计算MD5摘要
   */
  public static byte[] md5BytesRange(byte[] bytes, int offset, int length) {
    MessageDigest messageDigest = MESSAGE_DIGEST_HOLDER.get();
    // digest() both completes the hash and resets the shared per-thread instance for the next
    // call.
    messageDigest.update(bytes, offset, length);
    return messageDigest.digest();
  }

  public static String md5HexRange(byte[] bytes, int offset, int length) {
    return HexUtils.encodeHexString(md5BytesRange(bytes, offset, length));
  }

  /**
   * 大端序方式 8个bytes转换成long数
   */
  public static long bytesToLong(byte[] bs) {
    long number = 0;
    for (int i = 0; i < 8; ++i) {
      // For example, bytes 01 02 03 04 05 06 07 08 give 0x0102030405060708. The array needs at
      // least 8 bytes.
      number |= (long) (bs[i] & 0xff) << (7 - i) * 8;
    }
    return number;
  }

  public static byte[] md5Bytes(byte[] bytes) {
    return md5BytesRange(bytes, 0, bytes.length);
  }

  /**
   * Hash code of the values taken together, as java.util.Arrays.hashCode gives it.
   */
  public static int hash(Object... values) {
    return java.util.Arrays.hashCode(values);
  }

  public static String md5Hex(byte[] bytes) {
    return md5HexRange(bytes, 0, bytes.length);
  }
}
