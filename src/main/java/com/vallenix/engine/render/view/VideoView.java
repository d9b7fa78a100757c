/*
 * Connects its SurfaceTexture, with a DisplayConfig of background color, scale type and rotation,
 * to a DisplaySurfaceInterface that draws into it. The texture is kept and reattached across
 * surface destruction and released only when the view leaves the window. On one device model, by
 * contrast, each destroy detaches the display and lets the TextureView release the texture.
 * setDisplaySource can swap displays at any time, moving the current texture from the old one to
 * the new.
 */
package com.vallenix.engine.render.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.FloatRange;

import com.vallenix.engine.playerv2.DisplayConfig;

public class VideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private DisplaySurfaceInterface mDisplay;
    /**
     * Passed with the texture to the display; the setters change this object, and later
     * setDisplaySurfaceTexture calls receive it.
     */
    private DisplayConfig mDisplayConfig = new DisplayConfig();
    private SurfaceTexture mLastSurfaceTexture;

    public VideoView(Context context) {
        super(context);
        init();
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private boolean couldReuseSurfaceTexture() {
        return !Build.MODEL.equals("OPPO R9m");
    }

    private void init() {
        // Calls the super method directly because this class's own setSurfaceTextureListener
        // ignores its argument.
        super.setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Reattaching the kept texture leaves the display bound to it, so the display is only told
        // about new textures.
        if (mLastSurfaceTexture != null && couldReuseSurfaceTexture()) {
            setSurfaceTexture(mLastSurfaceTexture);
        } else {
            mLastSurfaceTexture = surfaceTexture;
            if (mDisplay != null) {
                mDisplay.setDisplaySurfaceTexture(surfaceTexture, mDisplayConfig);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (!couldReuseSurfaceTexture()) {
            if (mDisplay != null) {
                mDisplay.detachFromSurfaceTexture(surfaceTexture);
            }
            // True lets the TextureView release the texture, since on this model it is never
            // reused.
            return true;
        }
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // On reusing devices the kept texture outlives surface destruction, so it is detached and
        // released here and cleared so the next availability starts fresh.
        if (couldReuseSurfaceTexture() && mLastSurfaceTexture != null) {
            if (mDisplay != null) {
                mDisplay.detachFromSurfaceTexture(mLastSurfaceTexture);
            }
            mLastSurfaceTexture.release();
            mLastSurfaceTexture = null;
        }
    }

    // the listener is fixed to this view
    @Override
    public void setSurfaceTextureListener(SurfaceTextureListener listener) {

    }

    public void setDisplaySource(DisplaySurfaceInterface displaySurface) {
        // The old display is detached first so two displays never share the texture; passing null
        // only detaches.
        if (mDisplay != null && mLastSurfaceTexture != null) {
            mDisplay.detachFromSurfaceTexture(mLastSurfaceTexture);
        }
        mDisplay = displaySurface;
        if (mDisplay != null && mLastSurfaceTexture != null) {
            mDisplay.setDisplaySurfaceTexture(mLastSurfaceTexture, mDisplayConfig);
        }
    }

    public void setBackgroundColor(@FloatRange float r, @FloatRange float g, @FloatRange float b,
                                   @FloatRange float a) {
        mDisplayConfig.backgroundColor[0] = r;
        mDisplayConfig.backgroundColor[1] = g;
        mDisplayConfig.backgroundColor[2] = b;
        mDisplayConfig.backgroundColor[3] = a;
    }

    public void setScaleType(int type) {
        mDisplayConfig.scaleType = type;
    }

    public void setDisplayRotation(int rotation) {
        mDisplayConfig.rotation = rotation;
    }
}
