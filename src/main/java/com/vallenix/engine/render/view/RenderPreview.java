/*
 * Keeps the first SurfaceTexture the view receives and reattaches it whenever a new one becomes
 * available, so whatever draws into it keeps its target across detach and reattach. Returning
 * false from onSurfaceTextureDestroyed stops the TextureView from releasing it. setSurfaceTexture
 * records any texture set from outside as the one to keep.
 */
package com.vallenix.engine.render.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

@TargetApi(16)
public class RenderPreview extends TextureView implements TextureView.SurfaceTextureListener {
    private SurfaceTexture mLastSurfaceTexture;

    public RenderPreview(Context context) {
        super(context);
        init();
    }

    public RenderPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RenderPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Swapping the fresh texture for the kept one leaves producers bound to the original.
        if (mLastSurfaceTexture == null) {
            mLastSurfaceTexture = surface;
        } else {
            setSurfaceTexture(mLastSurfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        super.setSurfaceTexture(surfaceTexture);
        mLastSurfaceTexture = surfaceTexture;
    }
}
