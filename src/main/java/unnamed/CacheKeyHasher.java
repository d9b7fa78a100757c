package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public final class CacheKeyHasher {
   /**
    * A MultiCacheKey yields the encoding of its first key only, and an empty key list throws.
    * hashKeys encodes every key.
    */
   public static String hashKey(ImageRequestKey cacheKey) {
      try {
         if (cacheKey instanceof MultiCacheKey) {
            MultiCacheKey multiCacheKey = (MultiCacheKey)cacheKey;
            return encodeKey((ImageRequestKey)multiCacheKey.b().get(0));
         } else {
            return encodeKey(cacheKey);
         }
      } catch (UnsupportedEncodingException e) {
         // UTF-8 is always supported by the platform, so this wrapper is not expected to run.
         throw new RuntimeException(e);
      }
   }

   public static List<String> hashKeys(ImageRequestKey cacheKey) {
      try {
         List keys;
         if (cacheKey instanceof MultiCacheKey) {
            MultiCacheKey multiCacheKey = (MultiCacheKey)cacheKey;
            List<ImageRequestKey> cacheKeys = multiCacheKey.b();
            keys = new ArrayList(cacheKeys.size());

            for(int i = 0; i < cacheKeys.size(); ++i) {
               keys.add(encodeKey((ImageRequestKey)cacheKeys.get(i)));
            }
         } else {
            keys = new ArrayList(1);
            keys.add(encodeKey(cacheKey));
         }

         return keys;
      } catch (UnsupportedEncodingException e) {
         throw new RuntimeException(e);
      }
   }

   public static String encodeKey(ImageRequestKey cacheKey) throws UnsupportedEncodingException {
      byte[] data = cacheKey.getKeyString().getBytes("UTF-8");
      // Base64 of the key string's UTF-8 bytes.
      return Base64Encoder3.encode(data);
   }
}
