package com.vallenix.engine.record;

import android.content.Context;

import com.vallenix.engine.render.filter.BaseFilter;
import com.vallenix.engine.render.filter.MatrixUtil;

/**
 * Mirrors the picture left-right or upside down.
 */
public class MirrorFilter extends BaseFilter {
    public MirrorFilter(Context context) {
        super(context);
    }

    public void setHorizontalMirror() {
        MatrixUtil.setFlipX(mTexMat, 0);
    }

    public void setVerticalMirror() {
        MatrixUtil.setFlipY(mTexMat, 0);
    }
}
