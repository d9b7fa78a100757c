/*
 * Starts asynchronous video jobs: a plain transcode, a logo overlay, or an audio mix. Each job
 * builds a VideoComposeBean with input and output paths and applies encoder settings parsed from
 * the engine params JSON. It then creates a VideoComposer, with an optional AudioMixBean and
 * RenderChainProxy, starts it, and stores it in EngineManager as the transcode engine so cancel()
 * can reach it. ComposerCallbackWrapper turns composer events into VideoProcessCallback calls and
 * clears that stored engine when a job ends or is cancelled. There is only one stored slot, so
 * starting another job replaces the reference.
 */
package com.vallenix.engine.sdk.api;

import android.content.Context;
import android.util.Log;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.util.LogInfoStatistics;
import com.vallenix.engine.record.compose.AudioMixBean;
import com.vallenix.engine.record.compose.AudioMixParam;
import com.vallenix.engine.record.compose.IComposerCallback;
import com.vallenix.engine.record.compose.VideoComposeBean;
import com.vallenix.engine.record.compose.VideoComposer;
import com.vallenix.engine.render.base.IRenderTarget;
import com.vallenix.engine.render.base.RenderChain;
import com.vallenix.engine.render.base.RenderChainProxy;
import com.vallenix.engine.render.filter.AddLogoFilter;
import com.vallenix.engine.sdk.impl.EngineManager;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoEffectUtil {

    private final static String TAG = "VideoEffectUtil";

    /**
     * The wrapper drops its callback after OnEnd or OnCancel, so only the first terminal event on
     * it reaches the caller.
     */
    public static class ComposerCallbackWrapper implements IComposerCallback{

        public ComposerCallbackWrapper(VideoProcessCallback callback) {
            this.callback = callback;
        }
        @Override
        public void onComposeStart() {
            if (callback != null) {
                callback.OnStart();
            }
        }
        @Override
        public void onComposeProgress(int process) {
            // 回调送出
            if (callback != null) {
                // Progress is divided by 100, so a reported 45 reaches the caller as 0.45.
                callback.OnProgress(process/100.0F);
            }
        }
        @Override
        public void onEnd(int result) {
            // Any non-zero result is counted as a "trans_err" statistics event carrying that code
            // before the caller is told.
            if (result != 0) {
                LogInfoStatistics.OnEvent("trans_err", result);
            }
            // 回调送出
            if (callback != null) {
                callback.OnEnd(result);
                callback = null;
            }
            // The shared slot is cleared even when no callback was given, so cancel() no longer
            // targets this finished composer.
            EngineManager.getInstance().setTranscodeEngine(null);
        }
        @Override
        public void onComposeCancel() {
            Log.d(TAG, "onComposeCancel ");
            // 回调取消
            if (callback != null) {
                callback.OnCancel();
                callback = null;
            }
            EngineManager.getInstance().setTranscodeEngine(null);
        }
        private VideoProcessCallback callback;
    };

    public static void transcode(String inputFile, String outPutFile, VideoProcessCallback callback){
        VideoComposeBean videoParam = new VideoComposeBean();
        videoParam.inputVideoPath = inputFile;
        videoParam.outputFilePath = outPutFile;

        String engineParams = EngineManager.getInstance().GetEngineParams();
        parseEngineParams(engineParams, videoParam);


        // Aspect ratio is forced on after parsing, and the same is done for every job type.
        videoParam.keepAspectRatio = true; //保持宽高比

        try {
            Logger.i(TAG, "start transcode Composing work");
            // With no audio bean and no render chain proxy, the composer only re-encodes using the
            // parsed settings.
            VideoComposer composer = new VideoComposer(videoParam, null, null, new ComposerCallbackWrapper(callback));
            // A composer that failed to initialise is neither started nor stored, and nothing here
            // notifies the callback.
            if (!composer.isInit()) {
                return;
            }

            composer.startComposeAsync();
            // Storing happens after the start, and it overwrites any composer from an earlier job.
            EngineManager.getInstance().setTranscodeEngine(composer);

        } catch (IOException e) {
            // An IOException is logged and swallowed, so the caller's callback gets no event from
            // this path.
            Logger.e(TAG, "transcode Exception: " + e.toString());
            e.printStackTrace();
        }
    }

    public static void addLogo(String inputFile, String outPutFile, LogoParam param, VideoProcessCallback callback) {
        VideoComposeBean videoParam = new VideoComposeBean();
        videoParam.inputVideoPath = inputFile;
        videoParam.outputFilePath = outPutFile;

        String engineParams = EngineManager.getInstance().GetEngineParams();
        parseEngineParams(engineParams, videoParam);
        videoParam.keepAspectRatio = true; //保持宽高比

        try {
            Logger.i(TAG, "start addLogo Composing work");
            // The render chain is linked as renderChain, then the logo filter, then the target, so
            // every frame passes through the filter.
            VideoComposer composer = new VideoComposer(videoParam, null, new RenderChainProxy() {
                AddLogoFilter filter;
                @Override
                public void buildRenderChain(Context context, RenderChain renderChain, IRenderTarget target) {
                    filter = new AddLogoFilter(context, param);
                    renderChain.addTarget(filter);
                    filter.addTarget(target);
                }

                @Override
                public void release() {
                    // release relies on buildRenderChain having run first, because filter is only
                    // assigned there.
                    filter.release();
                }
            }, new ComposerCallbackWrapper(callback));

            if (!composer.isInit()) {
                return;
            }

            composer.startComposeAsync();
            EngineManager.getInstance().setTranscodeEngine(composer);

        } catch (IOException e) {
            Logger.e(TAG, "addLogo Exception: " + e.toString());
            e.printStackTrace();
        }
    }

    public static void audioMix(String inputPath, String audioPath, String outputPath,
                                AudioMixParam audioMixParam, VideoProcessCallback callback){
        VideoComposeBean videoParam = new VideoComposeBean();
        videoParam.inputVideoPath = inputPath;
        videoParam.outputFilePath = outputPath;

        String engineParams = EngineManager.getInstance().GetEngineParams();
        parseEngineParams(engineParams, videoParam);
        videoParam.keepAspectRatio = true; //保持宽高比

        // The audio bean pairs the extra audio file with its mix parameters, and the composer
        // takes it in place of null.
        AudioMixBean audioParam = new AudioMixBean();
        audioParam.audioPath = audioPath;
        audioParam.audioMixParam = audioMixParam;
        try {
            Logger.i(TAG, "start audioMix Composing work");
            VideoComposer composer = new VideoComposer(videoParam, audioParam, null, new ComposerCallbackWrapper(callback));
            if (!composer.isInit()) {
                return;
            }

            composer.startComposeAsync();
            EngineManager.getInstance().setTranscodeEngine(composer);

        } catch (IOException e) {
            Logger.e(TAG, "audioMix Exception: " + e.toString());
            e.printStackTrace();
        }

    }

    /**
     * This does nothing when no job is stored; otherwise cancellation is requested from the stored
     * composer.
     */
    public static void cancel() {
        VideoComposer composer = EngineManager.getInstance().getTranscodeEngine();
        if (composer != null) {
            composer.cancel();
        }
    }

    /**
     * A null engineParams leaves the bean's defaults unchanged. Otherwise the value under
     * "recordVideoParams" is read as a string and parsed again, and each key inside it is
     * optional. For example, a value of {"videoEncodeWidth":720} sets only outWidth to 720.
     */
    private static void parseEngineParams(String engineParams, VideoComposeBean videoParam) {
        JSONObject json;
        try {
            if (engineParams == null) {
                Logger.e(TAG, "VideoEffectUtil.setConfigFromEngineParams: engineParams is null, set default param");
                return;
            }

            json = new JSONObject(engineParams);
            if (json.has("recordVideoParams")) {    //配置录制视频相关参数
                String recordVideoParams = json.getString("recordVideoParams");
                JSONObject videoConfig = new JSONObject(recordVideoParams);
                if (videoConfig.has("videoEncodeWidth")) {
                    videoParam.outWidth = videoConfig.getInt("videoEncodeWidth");
                }
                if (videoConfig.has("videoEncodeHeight")) {
                    videoParam.outHeight = videoConfig.getInt("videoEncodeHeight");
                }
                if (videoConfig.has("videoAverageBitRate")) {
                    videoParam.outBitrate = videoConfig.getInt("videoAverageBitRate");
                }
                if (videoConfig.has("videoEncodeGop")) {
                    videoParam.outGopSize = videoConfig.getInt("videoEncodeGop");
                }
            }

        } catch (JSONException e) {
            // A parse or type error stops the remaining keys, but fields already set before the
            // error are kept.
            Logger.e(TAG, "VideoEffectUtil.setConfigFromEngineParams: JSONException:" +e.toString());
        }finally {
            // The finally block logs the resulting settings on every path, including the early
            // return for null params.
            printComposeConfig(videoParam);
        }
    }

    private static void printComposeConfig(VideoComposeBean videoParam){
        Logger.i(TAG, "VideoEffectUtil.printComposeConfig:  "
                + " averageBitRate: " + videoParam.outBitrate
                + ", encodeWidth: " + videoParam.outWidth
                + ", encodeHeight: " + videoParam.outHeight
                + ", encodeGopSize: " + videoParam.outGopSize
        );
    }
}
