/*
 * Abstract store of byte arrays by string key; buildKey joins prefix, the key info's key and
 * version with underscores, so "img", "abc" and 2 give "img_abc_2".
 */
package unnamed;

/**
 * 二进制内容缓存
 */
public abstract class BinaryCache {

    public static String buildKey(String prefix, CacheKeyInfo cacheKeyInfo, int version) {
        return prefix + "_" +
                cacheKeyInfo.getKey() + "_" +
                version;
    }

    public abstract byte[] load(String pathKey);

    public abstract void save(String pathKey, byte[] data);

    /**
     * 删除指定Key的缓存
     */
    public abstract void remove(final String key);
}
