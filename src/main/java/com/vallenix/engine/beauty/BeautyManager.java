/*
 * Process-wide singleton that holds the beauty filter settings and the four degree values, and
 * stores those degrees in preferences as JSON. The constructor loads the cached degrees.
 * setConfigFromEngineParams then overlays engine JSON. getBeautyFilter builds a new filter, keeps
 * a weak reference to it and applies the current state. enableBeauty, setBeautyParam and the
 * filter callbacks only reach the latest filter while it is still alive. The filter is active only
 * when beautyReady holds and either the config flag or the enableBeauty flag is set.
 */
package com.vallenix.engine.beauty;

import android.content.Context;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.live.helper.PrefHelper;
import com.vallenix.engine.render.filter.byteeffect.ByteEffectBeautifyBuilder;
import com.vallenix.engine.render.filter.byteeffect.ByteEffectFilter;
import com.vallenix.engine.render.filter.byteeffect.ResourceHelper;
import com.vallenix.engine.sdk.api.BeautyParam;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.ContextUtils;

/**
 * Implements the filter callbacks so every filter built in getBeautyFilter reports its readiness
 * or errors here.
 */
public class BeautyManager implements ByteEffectFilter.ByteEffectCallback{
    // 美颜回调
    public interface BeautyCallback{
        void onBeautyReady();
        void onBeautyError(int errorCode);
    }

    private final static String TAG = "beauty";
    private final static String BeautyParamsStoreKey = "beautyParamsStoreKey";

    /**
     * Created eagerly, so the constructor and its preference read run when the class is first
     * loaded.
     */
    private static BeautyManager instance = new BeautyManager();

    public static BeautyManager getInstance() {
        return instance;
    }

    private BeautyManagerConfig beautyManagerConfig;
    /**
     * Weak, so this manager never keeps a filter alive; once the filter is collected, later
     * updates only change the stored config.
     */
    private WeakReference<ByteEffectFilter> mBeautyFilterRef; // 美颜filter引用
    private BeautyCallback beautyCallback; // 美颜回调
    /**
     * Fair read-write lock exposed through getRwLock; no method of this class acquires it.
     */
    private ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock(true); // 读写锁
    private PrefHelper prefHelper; // 美颜配置缓存模块
    /**
     * Starts true and is cleared by onByteEffectError; no method in this class sets it back to
     * true.
     */
    private boolean beautyReady = true; // 美颜资源是否已准备好,默认为true
    /**
     * The app-level switch from enableBeauty; it is combined by OR with
     * beautyManagerConfig.enable.
     */
    private boolean beautyEnabled = false; // 美颜是否被开启

    private BeautyManager(){
        beautyManagerConfig = new BeautyManagerConfig();
        // 加载美颜参数缓存
        loadBeautyParamFromCache();
    }

    /**
     * The preferences handle is fetched lazily and reused, and it backs both loading and saving
     * the degrees.
     */
    private PrefHelper getEngineConfigPref(){
        if(prefHelper == null){
            prefHelper = PrefHelper.get("engineSDKInternalEngineParams");
        }
        return prefHelper;
    }

    /**
     * Keys are applied one at a time, so a parse failure keeps any degrees already read and the
     * remaining defaults.
     */
    private synchronized void loadBeautyParamFromCache(){
        String beautyParamsJson = getEngineConfigPref().getString(BeautyParamsStoreKey, null);
        if(beautyParamsJson == null){
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(beautyParamsJson);
            if(jsonObject.has("whitenDegree")){
                beautyManagerConfig.beautyParam.whitenDegree = (float)jsonObject.getDouble("whitenDegree");
            }
            if(jsonObject.has("smoothDegree")){
                beautyManagerConfig.beautyParam.smoothDegree = (float)jsonObject.getDouble("smoothDegree");
            }
            if(jsonObject.has("cheekDegree")){
                beautyManagerConfig.beautyParam.cheekDegree = (float)jsonObject.getDouble("cheekDegree");
            }
            if(jsonObject.has("eyeDegree")){
                beautyManagerConfig.beautyParam.eyeDegree = (float)jsonObject.getDouble("eyeDegree");
            }
        } catch (JSONException e) {
            Logger.i(TAG,"BeautyManager.loadBeautyParamFromCache: JSONException:" + e.toString());
        }
    }

    private synchronized void printBeautyManagerConfig(){
        Logger.i(TAG,"BeautyManager.printBeautyManagerConfig, " +
                "BeautyManagerConfig, enable: " + beautyManagerConfig.enable + ", "
        + "tryOnError: " + beautyManagerConfig.tryOnError + ", "
        + "tryTimesMax: " + beautyManagerConfig.tryTimesMax + ", "
        + "tryTimeout: " + beautyManagerConfig.tryTimeout + ", "
        + "whitenDegree: " + beautyManagerConfig.beautyParam.whitenDegree + ", "
        + "smoothDegree: " + beautyManagerConfig.beautyParam.smoothDegree + ", "
        + "cheekDegree: " + beautyManagerConfig.beautyParam.cheekDegree + ", "
        + "eyeDegree: " + beautyManagerConfig.beautyParam.eyeDegree);
    }

    // 后台准备美颜资源
    public synchronized void asyncPrepareBeautyResources(Context context){
        ResourceHelper.asyncPrepareBeautyResources(context);
    }

    // 开启或关闭美颜
    public synchronized void enableBeauty(boolean enable){
        beautyEnabled = enable;
        ByteEffectFilter filter = mBeautyFilterRef != null ? mBeautyFilterRef.get() : null;
        if(filter != null){
            // Example: beautyReady=true, config enable=false and enable(true) activates the
            // filter; after an error, beautyReady=false deactivates it whatever the flags say.
            if(beautyReady && (beautyManagerConfig.enable || beautyEnabled)){
                filter.active();
            }else{
                filter.deactive();
            }
        }
    }

    // 获取美颜滤镜
    public synchronized ByteEffectFilter getBeautyFilter(){
        Logger.i(TAG,"BeautyManager.getBeautyFilter");
        // Each call builds a new filter and replaces the weak reference, so filters returned
        // earlier no longer receive enable or parameter updates.
        ByteEffectFilter beautyFilter =
                (new ByteEffectBeautifyBuilder(ContextUtils.getApplicationContext())).build(this);
        // 弱引用保存美颜滤镜
        mBeautyFilterRef = new WeakReference<>(beautyFilter);
        if(beautyFilter != null){
            // 设置美颜开启/关闭
            if(beautyReady && (beautyManagerConfig.enable || beautyEnabled)){
                beautyFilter.active();
            }else{
                beautyFilter.deactive();
            }
            // 设置美颜参数
            beautyFilter.setWhitenDegree(beautyManagerConfig.beautyParam.whitenDegree);
            beautyFilter.setSmoothDegree(beautyManagerConfig.beautyParam.smoothDegree);
            beautyFilter.setReshapeDegree(beautyManagerConfig.beautyParam.cheekDegree,
                    beautyManagerConfig.beautyParam.eyeDegree);
        }
        return beautyFilter;
    }

    public synchronized BeautyParam getBeautyParam(){
        // Returns the config's own object, so changing its fields alters the live config without
        // writing to the cache or reaching the filter.
        return beautyManagerConfig.beautyParam;
    }

    // 美颜资源是否准备好
    public synchronized boolean isBeautyReady(){
        // Unlike filter activation, this ignores beautyEnabled: it needs the config enable flag
        // from the engine parameters.
        return beautyReady && beautyManagerConfig.enable;
    }

    @Override
    public void onByteEffectError(int error) {
        beautyReady = false;
        ByteEffectFilter filter = mBeautyFilterRef != null ? mBeautyFilterRef.get() : null;
        if(filter != null){
            filter.deactive();
        }
        if(beautyCallback != null){
            beautyCallback.onBeautyError(error);
        }
        Logger.i(TAG,"BeautyManager.onByteEffectError: error code: " + error);
    }

    @Override
    public void onByteEffectReady() {
        Logger.i(TAG,"BeautyManager.onByteEffectReady");
        if(beautyCallback != null){
            beautyCallback.onBeautyReady();
        }
    }

    // 注册美颜回调
    public synchronized void registerBeautyCallback(BeautyCallback callback){
        beautyCallback = callback;
    }

    // 修改美颜参数
    public synchronized void setBeautyParam(BeautyParam beautyParam){
        beautyManagerConfig.beautyParam = beautyParam;
        // 保存美颜配置到文件
        writeBeautyParamToCache();
        ByteEffectFilter filter = mBeautyFilterRef != null ? mBeautyFilterRef.get() : null;
        if(filter != null){
            filter.setWhitenDegree(beautyParam.whitenDegree);
            filter.setSmoothDegree(beautyParam.smoothDegree);
            filter.setReshapeDegree(beautyParam.cheekDegree, beautyParam.eyeDegree);
            Logger.i(TAG,"BeautyManager.setBeautyParam: "
                    + ", whitenDegree: " + beautyManagerConfig.beautyParam.whitenDegree
                    + ", smoothDegree: " + beautyManagerConfig.beautyParam.smoothDegree
                    + ", cheekDegree: " + beautyManagerConfig.beautyParam.cheekDegree
                    + ", eyeDegree: " + beautyManagerConfig.beautyParam.eyeDegree);
        }
    }

    /**
     * Expects a beautyParams entry whose value is parsed again as its own JSON text; keys missing
     * from it keep their current values.
     */
    public synchronized void setConfigFromEngineParams(String engineParams){
        if(engineParams == null){
            Logger.i(TAG,"BeautyManager.setConfigFromEngineParams: engineParams is null, set default param");
            // 打印美颜参数
            printBeautyManagerConfig();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(engineParams);
            if(jsonObject.has("beautyParams")){
                String beautyParamsJson = jsonObject.getString("beautyParams");
                jsonObject = new JSONObject(beautyParamsJson);
                if(jsonObject.has("enable")){
                    beautyManagerConfig.enable = jsonObject.getBoolean("enable");
                }
                if(jsonObject.has("tryOnError")){
                    beautyManagerConfig.tryOnError = jsonObject.getBoolean("tryOnError");
                }
                if(jsonObject.has("tryTimesMax")){
                    beautyManagerConfig.tryTimesMax = jsonObject.getInt("tryTimesMax");
                }
                if(jsonObject.has("tryTimeout")){
                    beautyManagerConfig.tryTimeout = jsonObject.getInt("tryTimeout");
                }
                // 若json中有保存美颜参数并开启了使用预设参数的开关, 则使用该预设美颜参数
                boolean usePresetParams = (jsonObject.has("usePresetParams")? jsonObject.getBoolean("usePresetParams"):false);
                if(usePresetParams && jsonObject.has("presetParams")){
                    String presetParamsJson = jsonObject.getString("presetParams");
                    JSONObject presetParamsObj = new JSONObject(presetParamsJson);
                    if(presetParamsObj.has("whitenDegree")){
                        beautyManagerConfig.beautyParam.whitenDegree = (float)presetParamsObj.getDouble("whitenDegree");
                    }
                    if(presetParamsObj.has("smoothDegree")){
                        beautyManagerConfig.beautyParam.smoothDegree = (float)presetParamsObj.getDouble("smoothDegree");
                    }
                    if(presetParamsObj.has("cheekDegree")){
                        beautyManagerConfig.beautyParam.cheekDegree = (float)presetParamsObj.getDouble("cheekDegree");
                    }
                    if(presetParamsObj.has("eyeDegree")){
                        beautyManagerConfig.beautyParam.eyeDegree = (float)presetParamsObj.getDouble("eyeDegree");
                    }
                }
            }
        } catch (JSONException e) {
            Logger.i(TAG,"BeautyManager.setConfigFromEngineParams: JSONException:" + e.toString());
        }finally {
            // 打印美颜参数
            printBeautyManagerConfig();
        }
    }

    // 取消美颜回调
    public synchronized void unregisterBeautyCallback(){
        if(beautyCallback != null){
            beautyCallback = null;
        }
    }

    /**
     * Callers receive the same lock instance every time.
     */
    public ReentrantReadWriteLock getRwLock() {
        return rwLock;
    }

    // 保存美颜设置到缓存文件
    public synchronized void writeBeautyParamToCache(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("whitenDegree", Float.valueOf(beautyManagerConfig.beautyParam.whitenDegree));
            jsonObject.put("smoothDegree", Float.valueOf(beautyManagerConfig.beautyParam.smoothDegree));
            jsonObject.put("cheekDegree", Float.valueOf(beautyManagerConfig.beautyParam.cheekDegree));
            jsonObject.put("eyeDegree", Float.valueOf(beautyManagerConfig.beautyParam.eyeDegree));
            String beautyParamsJson = jsonObject.toString();
            // 写入到美颜缓存文件
            getEngineConfigPref().put(BeautyParamsStoreKey,beautyParamsJson);
        } catch (JSONException e) {
            Logger.i(TAG,"BeautyManager.writeBeautyParamToCache: JSONException:" + e.toString());
        }
    }

}
