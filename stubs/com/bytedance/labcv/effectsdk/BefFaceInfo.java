// Stand-in for the ByteDance effect SDK's BefFaceInfo (not the library): faces found in a frame, 106 points each.
package com.bytedance.labcv.effectsdk;

public class BefFaceInfo {
    private final Face106[] face106s;

    public BefFaceInfo(Face106[] face106s) { this.face106s = face106s; }

    public Face106[] getFace106s() { return face106s; }

    public static class Face106 {
        private final float yaw, pitch, roll, score;
        private final int id, action;
        private final FacePoint[] points;

        public Face106(float yaw, float pitch, float roll, float score, int id, int action, FacePoint[] points) {
            this.yaw = yaw;
            this.pitch = pitch;
            this.roll = roll;
            this.score = score;
            this.id = id;
            this.action = action;
            this.points = points;
        }

        public float getYaw() { return yaw; }

        public float getPitch() { return pitch; }

        public float getRoll() { return roll; }

        public float getScore() { return score; }

        public int getID() { return id; }

        /** Bit flags of the face's actions (blink, mouth open, …). */
        public int getAction() { return action; }

        public FacePoint[] getPoints_array() { return points; }
    }

    public static class FacePoint {
        private final float x, y;

        public FacePoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() { return x; }

        public float getY() { return y; }
    }
}
