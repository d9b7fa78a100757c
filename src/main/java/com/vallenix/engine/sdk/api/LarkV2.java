/*
 * Public entry for pushing data: each posting method hands its entry or header straight to
 * LarkV2Impl tagged with the TUTOR category, so everything sent through this class goes to that
 * one category. The nested classes are plain public field holders with no checks or defaults.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.sdk.impl.LarkV2Impl;

import java.util.Map;
import java.util.Set;

/**
 * 推送数据入口
 */
public class LarkV2 {

  /**
   * header数据
   */
  public static class Header {

    /**
     * 长整型数据
     */
    public Map<String, Long> numValues;

    /**
     * 长整型数据key，即将删除
     */
    public Set<String> removeNumValues;

    /**
     * 字符串数据
     */
    public Map<String, String> strValues;

    /**
     * 字符串数据key，即将删除
     */
    public Set<String> removeStrValues;
  }

  /**
   * 数值和字符串数据推送接口
   */
  public static class ValueEntry {

    public String url;
    public Map<String, Long> numValues;
    public Map<String, String> strValues;
  }

  /**
   * 字节数据推送接口
   */
  public static class SerializedEntry {

    public String url;
    public byte[] serializedValue;
  }

  public static void postSerializedEntry(SerializedEntry entry) {
    LarkV2Impl.postSerializedEntry(entry, LarkV2Impl.Category.TUTOR);
  }

  public static void postValueEntry(ValueEntry entry) {
    LarkV2Impl.postValueEntry(entry, LarkV2Impl.Category.TUTOR);
  }

  public static void updateHeader(Header header) {
    LarkV2Impl.updateHeader(header, LarkV2Impl.Category.TUTOR);
  }


  /**
   * 用以单元测试方法
   */
  public static void SetLocalLarkCallbackForTest(LocalLarkCallback callback) {
    // Passes the callback straight to LarkV2Impl with no category, unlike the three posting
    // methods.
    LarkV2Impl.SetLocalLarkCallbackForTest(callback);
  }
}
