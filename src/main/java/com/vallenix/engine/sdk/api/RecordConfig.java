/*
 * Recording settings, assembled through the nested Builder and read-only once built. Presets such
 * as solo(), chorus(), soloAudio(), SoloPIP() and KSongModel() set the record mode and the
 * front-camera default, and the setters adjust single fields. build() copies every builder field
 * into a new RecordConfig, which exposes only getters plus the isChorus and isSoloPIP mode checks.
 * Builder calls apply in order, so the last write to a field wins.
 */
package com.vallenix.engine.sdk.api;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;

import com.vallenix.engine.playerv2.DisplayConfig;
import com.vallenix.engine.render.view.SurfaceConfig;

import java.io.Serializable;

public class RecordConfig implements Serializable {
    /**
     * A plain pair of a name and a Bitmap, with public fields set by the constructor.
     */
    public static class LyricInfo {
        public String name;
        public Bitmap lyric;
        public LyricInfo(String name, Bitmap lyric){
            this.name = name;
            this.lyric = lyric;
        }
    }

    public enum RecordMode{
        Solo,
        Chorus,
        SoloAudio,
        SoloPIP,
        KSong
    }

    /**
     * Stays null unless the builder's three-argument chorus or setChorusMode sets it.
     */
    public enum ChorusMode {
        vertical, // 上下
        horizontal // 左右
    }

    private RecordMode mode;
    private boolean defaultFrontCamera;

    private boolean enableFrontMirror;
    // 支持多少人识别
    private int supportAIFaceCounts;
    private ChorusMode chorusMode;
    /**
     * Read back through getChorusRatio; it is 0 when never set, and the other presets leave any
     * earlier value in place.
     */
    private float ratio;
    private boolean vBitrateCfgFromServer;

    /**
     * Both sizes stay 0 unless setPreviewSize was called on the builder.
     */
    private int previewWidth = 0;
    private int previewHeight = 0;
    private SurfaceConfig surfaceConfig;

    public ChorusMode getChorusMode() {
        return chorusMode;
    }

    public float getChorusRatio() {
        return ratio;
    }

    public RecordMode getMode() {
        return mode;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getSupportAIFaceCounts() {
        return supportAIFaceCounts;
    }

    public SurfaceConfig getSurfaceConfig() {
        return surfaceConfig;
    }

    /**
     * Decided by mode alone, so a config with chorusMode set but another mode reports false; mode
     * is null when no preset or setMode was used, and then isChorus and isSoloPIP are both false.
     */
    public boolean isChorus() {
        return mode == RecordMode.Chorus;
    }

    public boolean isDefaultFrontCamera() {
        return defaultFrontCamera;
    }

    public boolean isEnableFrontMirror() {
        return enableFrontMirror;
    }

    public boolean isSoloPIP() {
        return mode == RecordMode.SoloPIP;
    }

    public boolean isvBitrateCfgFromServer() {
        return vBitrateCfgFromServer;
    }

    public static class Builder {
        private RecordMode mode;
        private boolean defaultFrontCamera;
        private boolean enableFrontMirror;
        // 支持多少人识别
        private int supportAIFaceCounts;
        private ChorusMode chorusMode;
        private float ratio;
        private boolean vBitrateCfgFromServer = false;

        private int previewWidth = 0;
        private int previewHeight = 0;
        private SurfaceConfig surfaceConfig;

        /**
         * Presets force defaultFrontCamera to true, so setDefaultFrontCamera(false).solo() ends
         * with true, while solo().setDefaultFrontCamera(false) ends with false.
         */
        public Builder chorus() {
            mode = RecordMode.Chorus;
            defaultFrontCamera = true;
            return this;
        }

        public Builder chorus(boolean defaultFrontCamera) {
            mode = RecordMode.Chorus;
            this.defaultFrontCamera = defaultFrontCamera;
            return this;
        }

        /**
         * Only this preset sets chorusMode and ratio; chorus() and chorus(boolean) leave them
         * unchanged, which is null and 0 on a fresh builder.
         */
        public Builder chorus(boolean defaultFrontCamera, ChorusMode chorusMode, float ratio) {
            mode = RecordMode.Chorus;
            this.defaultFrontCamera = defaultFrontCamera;
            this.chorusMode = chorusMode;
            this.ratio = ratio;
            return this;
        }

        /**
         * Each build makes a new RecordConfig, so later builder calls don't change it, except
         * through surfaceConfig: that same object is shared with the builder until
         * setSurfaceConfig replaces it.
         */
        public RecordConfig build () {
            RecordConfig cfg = new RecordConfig();
            cfg.mode = this.mode;
            cfg.defaultFrontCamera = this.defaultFrontCamera;
            cfg.enableFrontMirror = this.enableFrontMirror;
            cfg.supportAIFaceCounts = this.supportAIFaceCounts;
            cfg.chorusMode = this.chorusMode;
            cfg.ratio = this.ratio;
            cfg.vBitrateCfgFromServer = this.vBitrateCfgFromServer;
            cfg.previewWidth = this.previewWidth;
            cfg.previewHeight = this.previewHeight;
            cfg.surfaceConfig = this.surfaceConfig;
            return cfg;
        }

        public Builder KSongModel() {
            mode = RecordMode.KSong;
            defaultFrontCamera = true;
            return this;
        }

        public Builder setChorusMode(ChorusMode chorusMode) {
            this.chorusMode = chorusMode;
            return this;
        }

        public Builder setDefaultFrontCamera(boolean defaultFrontCamera) {
            this.defaultFrontCamera = defaultFrontCamera;
            return this;
        }

        public Builder setEnableFrontMirror(boolean enableFrontMirror) {
            this.enableFrontMirror = enableFrontMirror;
            return this;
        }

        /**
         * @param width 推流宽
         * @param height 推流高
         * */
        public Builder setPreviewSize(int width, int height) {
            this.previewWidth = width;
            this.previewHeight = height;
            return this;
        }

        /**
         * Each call replaces the builder's SurfaceConfig with a new one holding a fresh default
         * DisplayConfig, discarding the one from any earlier call.
         */
        public Builder setSurfaceConfig(SurfaceTexture surfaceTexture){
            surfaceConfig = new SurfaceConfig();
            surfaceConfig.surfaceTexture = surfaceTexture;
            surfaceConfig.config = new DisplayConfig();
            return this;
        }

        /**
         * The caller's DisplayConfig is kept by reference, so later changes to it show through
         * getSurfaceConfig.
         */
        public Builder setSurfaceConfig(SurfaceTexture surfaceTexture, DisplayConfig config){
            surfaceConfig = new SurfaceConfig();
            surfaceConfig.surfaceTexture = surfaceTexture;
            surfaceConfig.config = config;
            return this;
        }

        public Builder setMode(RecordMode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public Builder setSupportAIFaceCounts(int supportAIFaceCounts) {
            this.supportAIFaceCounts = supportAIFaceCounts;
            return this;
        }

        public Builder setvBitrateCfgFromServer(boolean vBitrateCfgFromServer) {
            this.vBitrateCfgFromServer = vBitrateCfgFromServer;
            return this;
        }

        public Builder solo() {
            mode = RecordMode.Solo;
            defaultFrontCamera = true;
            return this;
        }

        /**
         * Unlike solo(), this takes the camera flag from its argument and also sets mirroring and
         * face count, so solo(false, true, 2) gives Solo mode, defaultFrontCamera false, mirroring
         * on and 2 faces.
         */
        public Builder solo(boolean defaultFrontCamera, boolean enableFrontMirror, int supportAIFaceCounts) {
            mode = RecordMode.Solo;
            this.defaultFrontCamera = defaultFrontCamera;
            this.enableFrontMirror = enableFrontMirror;
            this.supportAIFaceCounts = supportAIFaceCounts;
            return this;
        }

        public Builder soloAudio() {
            mode = RecordMode.SoloAudio;
            defaultFrontCamera = true;
            return this;
        }

        /**
         * Sets the mode for which isSoloPIP reports true.
         */
        public Builder SoloPIP() {
            mode = RecordMode.SoloPIP;
            defaultFrontCamera = true;
            return this;
        }
    }
}
