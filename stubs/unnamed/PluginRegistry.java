// Stand-in for GSYVideoPlayer's PlayerFactory (not the library), under the name the app uses: which kernel class the
// shared player manager creates.
package unnamed;

import android.media.MediaPlayer;

public class PluginRegistry {
    private static Class<? extends MediaPlayer> kernel = MediaPlayerFactory.class;

    @SuppressWarnings("unchecked")
    public static void register(Class<?> cls) {
        kernel = (Class<? extends MediaPlayer>) cls;
    }

    static MediaPlayer newPlayer() {
        try {
            return kernel.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create player " + kernel, e);
        }
    }
}
