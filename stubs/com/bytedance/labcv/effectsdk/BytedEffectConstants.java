// Stand-in for the ByteDance effect SDK's BytedEffectConstants (not the library): the enums the engine passes.
package com.bytedance.labcv.effectsdk;

public class BytedEffectConstants {
    /** Clockwise rotation of the image content. */
    public enum Rotation {
        CLOCKWISE_ROTATE_0, CLOCKWISE_ROTATE_90, CLOCKWISE_ROTATE_180, CLOCKWISE_ROTATE_270
    }

    public enum PixlFormat {
        RGBA8888(0), BGRA8888(1), BEF_AI_PIX_FMT_NV21(2);
        private final int value;

        PixlFormat(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public enum IntensityType {
        BeautyWhite(1), BeautySmooth(2), BeautySharp(3), Filter(4), MakeUpLip(5), MakeUpBlusher(6);
        private final int id;

        IntensityType(int id) { this.id = id; }

        public int getId() { return id; }
    }

    /** Bit flags: a detection request ORs the models it wants. */
    public enum HandModelType {
        BEF_HAND_MODEL_DETECT(1), BEF_HAND_MODEL_BOX_REG(2), BEF_HAND_MODEL_GESTURE_CLS(4), BEF_HAND_MODEL_KEY_POINT(8);
        private final int value;

        HandModelType(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public enum HandParamType {
        BEF_HAND_MAX_HAND_NUM, BEF_HNAD_ENLARGE_FACTOR_REG, BEF_HAND_NARUTO_GESTUER
    }
}
