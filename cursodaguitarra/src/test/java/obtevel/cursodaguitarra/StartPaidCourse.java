package obtevel.cursodaguitarra;

import static apptest.Robo.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

// The README's start command: the paid course's main through the real lifecycle, as a user sees it.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPaidCourse {
    @Test
    public void splashAndLicence() throws Exception {
        newProcess(main.class, webview.class);
        main activity = start(main.class, null).get();
        show(activity, "target/paid-course-screen.png");
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("Closing: " + activity.isFinishing());
    }
}
