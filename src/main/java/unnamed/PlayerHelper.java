/*
 * Declares two static accessors that each take a PlayerHelper, with declared return types of
 * MediaPlayerEngine and a raw List.
 */
package unnamed;

import com.vallenix.zebra.live.engine.player.MediaPlayerEngine;

import java.util.List;

public class PlayerHelper {

    public static MediaPlayerEngine getEngine(PlayerHelper helper) {
        throw null;
    }

    public static List getPlaylist(PlayerHelper helper) {
        throw null;
    }
}
