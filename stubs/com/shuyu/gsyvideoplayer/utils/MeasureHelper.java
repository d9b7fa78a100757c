// Stand-in for GSYVideoPlayer's MeasureHelper (not the library): only its listener, through which a render view
// asks the player for the video's size and sample aspect ratio.
package com.shuyu.gsyvideoplayer.utils;

public class MeasureHelper {
    public interface MeasureFormVideoParamsListener {
        int getCurrentVideoWidth();

        int getCurrentVideoHeight();

        int getVideoSarNum();

        int getVideoSarDen();
    }
}
