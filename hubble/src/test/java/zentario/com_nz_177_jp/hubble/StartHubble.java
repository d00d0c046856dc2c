package zentario.com_nz_177_jp.hubble;

import static apptest.Robo.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// The README's start command: hubble's main through the real lifecycle, its first screen printed and shot.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHubble {
    @Test
    public void firstScreen() throws Exception {
        newProcess(main.class, webview.class);
        show(start(main.class, null).get(), "target/hubble-screen.png");
    }
}
