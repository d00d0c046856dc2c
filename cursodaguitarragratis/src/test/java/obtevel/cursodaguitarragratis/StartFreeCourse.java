package obtevel.cursodaguitarragratis;

import static apptest.Robo.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// The README's start command: the free course's main through the real lifecycle, past its 4 s splash.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartFreeCourse {
    @Test
    public void lessonList() throws Exception {
        newProcess(main.class, webview.class);
        main activity = start(main.class, null).get();
        show(activity, "target/splash-screen.png");
        idle(4000);
        show(activity, "target/free-course-screen.png");
    }
}
