// B4A runtime (own code, written from its callers): a MediaPlayer. Play starts the loaded sound; these apps load none.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

public class MediaPlayerWrapper {
    private MediaPlayer player;

    public void Play() {
        if (player != null) {
            player.start();
        }
    }
}
