// Stand-in for GSYVideoPlayer's player kernel (not the library), under the name the app uses: the platform
// android.media.MediaPlayer (the IJK kernel is native).
package unnamed;

import android.media.MediaPlayer;

public class MediaPlayerFactory extends MediaPlayer {
}
