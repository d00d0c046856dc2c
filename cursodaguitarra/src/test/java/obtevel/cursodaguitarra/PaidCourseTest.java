package obtevel.cursodaguitarra;

import static apptest.Robo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaidCourseTest {
    private ActivityController<main> controller;
    private main activity;

    @Before
    public void startMain() throws Exception {
        newProcess(main.class, webview.class);
        controller = start(main.class, null);
        activity = controller.get();
    }

    // The splash placed by the code, the licence refused (on create and on each resume), and the
    // activity closing.
    @Test
    public void licenceRefusedClosesTheApp() {
        int w = activity._activity.getWidth();
        assertEquals(w / 6, activity._label3.getWidth());
        assertEquals(w / 6, activity._imageview1.getLeft());
        int h = activity._label2.getHeight() / 8;
        assertEquals(w / 6 + h + h, activity._unixicon.getLeft());
        assertEquals("Not Licensed. Closing", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        long checks = logged("DontAllow");
        controller.pause().resume();
        idle(0);
        assertEquals(checks + 1, logged("DontAllow"));
    }

    // Behind the licence check, _test1 holds what an allowed check leaves there.
    @Test
    public void behindTheLicenceTheLessonsOpen() {
        main._test1 = "pBLXL60b2GTXs0pBn08S4aIvHG6nJlSC";
        idle(5000);
        assertEquals(38, rows(activity).size());
        assertEquals("Lição 01 | Introdução ao Curso", rows(activity).get(1));
        tap(activity, 1);
        webview page = start(webview.class, shadowOf(activity).getNextStartedActivity()).get();
        assertEquals("Lição 01", page.getTitle().toString());
        String data = shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data;
        assertTrue(data, data.contains("src='file:///android_asset/pagina01.png'"));
        clickMenu(activity, "More Apps!");
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://search?q=pub:ExamplePublisher", market.getDataString());
        // Created again after the tap (e.g. rotated): More Apps! still opens the market, not the page.
        main again = start(main.class, null).get();
        clickMenu(again, "More Apps!");
        assertEquals("market://search?q=pub:ExamplePublisher", shadowOf(again).getNextStartedActivity().getDataString());
    }

    // With no allowed check behind it, a tap opens no lesson.
    @Test
    public void withoutTheLicenceATapOpensNothing() {
        idle(5000);
        assertThrows(RuntimeException.class, () -> tap(activity, 1));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
