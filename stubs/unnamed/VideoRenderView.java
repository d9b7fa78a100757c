// Stand-in for GSYVideoPlayer's GSYRenderView (not the library), under the name the app uses: a TextureView added
// to the player's container; its surface goes to the surface listener, its size follows the video's aspect.
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class VideoRenderView {
    private VideoTextureView view;

    /**
     * Always adds a TextureView and ignores effect, transform, renderer and renderType, unlike
     * GSYVideoPlayer's GSYRenderView, which picks a SurfaceView, GL view or TextureView by its
     * global render type and hands the GL view the effect, transform, renderer and mode.
     */
    public void attach(Context context, ViewGroup container, int rotate, IGSYSurfaceListener surfaceListener,
                       MeasureHelper.MeasureFormVideoParamsListener measureListener, RenderConfig effect,
                       float[] transform, Object renderer, int renderType) {
        view = new VideoTextureView(context, surfaceListener, measureListener);
        view.setRotation(rotate);
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void applyRotation(int degrees) {
        if (view != null) view.setRotation(degrees);
    }

    public void requestLayout() {
        if (view != null) view.requestLayout();
    }

    private static class VideoTextureView extends TextureView implements TextureView.SurfaceTextureListener {
        private final IGSYSurfaceListener surfaceListener;
        private final MeasureHelper.MeasureFormVideoParamsListener measureListener;
        private Surface surface;

        VideoTextureView(Context context, IGSYSurfaceListener surfaceListener,
                         MeasureHelper.MeasureFormVideoParamsListener measureListener) {
            super(context);
            this.surfaceListener = surfaceListener;
            this.measureListener = measureListener;
            setSurfaceTextureListener(this);
        }

        /** Fits the video (width x sar) into the space given, keeping its aspect ratio. */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Always fits the whole video inside the space given, unlike GSYVideoPlayer's texture
            // view, which measures through MeasureHelper and so also follows the global show type,
            // such as full screen or a fixed 16:9.
            int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
            int vw = measureListener.getCurrentVideoWidth(), vh = measureListener.getCurrentVideoHeight();
            int sarNum = measureListener.getVideoSarNum(), sarDen = measureListener.getVideoSarDen();
            if (vw > 0 && vh > 0 && w > 0 && h > 0) {
                float aspect = vw * (sarNum > 0 && sarDen > 0 ? (float) sarNum / sarDen : 1f) / vh;
                if (w > h * aspect) w = Math.round(h * aspect);
                else h = Math.round(w / aspect);
            }
            setMeasuredDimension(w, h);
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            surface = new Surface(texture);
            surfaceListener.onSurfaceAvailable(surface);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            surfaceListener.onSurfaceSizeChanged(surface, width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            surfaceListener.onSurfaceDestroyed(surface);
            surface = null;
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            surfaceListener.onSurfaceUpdated(surface);
        }
    }
}
