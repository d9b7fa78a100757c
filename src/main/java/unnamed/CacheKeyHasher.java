/*
 * Turns Fresco cache keys into Base64 SHA-1 hashes of their UTF-8 URI strings. hashKey gives one
 * string and, for a MultiCacheKey, uses only its first sub-key. hashKeys gives one string per
 * sub-key in list order, or a single-element list for a plain key. Both go through encodeKey and
 * rethrow an encoding failure as an unchecked RuntimeException.
 */
package unnamed;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.MultiCacheKey;
import com.facebook.common.util.SecureHashUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public final class CacheKeyHasher {
   public static String hashKey(CacheKey cacheKey) {
      try {
         if (cacheKey instanceof MultiCacheKey) {
            MultiCacheKey multiCacheKey = (MultiCacheKey)cacheKey;
            // Only the sub-key at index 0 is hashed; the rest of the MultiCacheKey is ignored
            // here.
            return encodeKey((CacheKey)multiCacheKey.getCacheKeys().get(0));
         } else {
            return encodeKey(cacheKey);
         }
      } catch (UnsupportedEncodingException e) {
         throw new RuntimeException(e);
      }
   }

   public static List<String> hashKeys(CacheKey cacheKey) {
      try {
         List keys;
         if (cacheKey instanceof MultiCacheKey) {
            MultiCacheKey multiCacheKey = (MultiCacheKey)cacheKey;
            List<CacheKey> cacheKeys = multiCacheKey.getCacheKeys();
            // Sized to the sub-key count, since exactly one hash is added per sub-key.
            keys = new ArrayList(cacheKeys.size());

            for(int i = 0; i < cacheKeys.size(); ++i) {
               keys.add(encodeKey((CacheKey)cacheKeys.get(i)));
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

   public static String encodeKey(CacheKey cacheKey) throws UnsupportedEncodingException {
      // UTF-8 is a charset every Java platform must support, so this checked exception is not
      // expected in practice.
      byte[] data = cacheKey.getUriString().getBytes("UTF-8");
      return SecureHashUtil.makeSHA1HashBase64(data);
   }
}
