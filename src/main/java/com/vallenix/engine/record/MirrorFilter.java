/*
 * Sets the texture matrix mTexMat, inherited from BaseFilter, to a single horizontal or vertical
 * flip.
 */
package com.vallenix.engine.record;

import android.content.Context;
import android.opengl.Matrix;

import com.vallenix.engine.render.filter.BaseFilter;
import com.vallenix.engine.render.filter.MatrixUtil;

/**
 * Mirrors the picture left-right or upside down; each setter replaces the previous mirror.
 */
public class MirrorFilter extends BaseFilter {
    public MirrorFilter(Context context) {
        super(context);
    }

    public void setHorizontalMirror() {
        // Resetting to identity first also wipes any other transform held in mTexMat, not just an
        // earlier flip.
        Matrix.setIdentityM(mTexMat, 0);
        MatrixUtil.setFlipX(mTexMat, 0);
    }

    public void setVerticalMirror() {
        Matrix.setIdentityM(mTexMat, 0);
        MatrixUtil.setFlipY(mTexMat, 0);
    }
}
