/*
 * Robolectric tests that drive main through its splash, its lesson list, a tap that opens webview,
 * the menu and the Back key, using the helpers from apptest.Robo. Before each test, newProcess is
 * called for both activity classes and a new main is started. The tests then move time forward
 * with idle, so the checks come before or after the 4 s splash. Dialog answers are queued on
 * BA.handler before the step that opens the dialog.
 */
package obtevel.cursodaguitarragratis;

import static apptest.Robo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FreeCourseTest {
    /**
     * Kept so that splashTickWaitsWhilePaused can pause and resume this same instance.
     */
    private ActivityController<main> controller;
    private main activity;

    @Before
    public void startMain() throws Exception {
        newProcess(main.class, webview.class);
        controller = start(main.class, null);
        activity = controller.get();
    }

    private void pastSplash() {
        idle(4000);
    }

    // The splash placed from the activity size, then after 4 s the lesson list, the ad at the
    // bottom centred, and the menu; the app's own graphics are not lessons.
    @Test
    public void splashThenLessonList() {
        // Positions follow from the activity size. With w = 720 and h = 1280, label3 is 120 wide
        // and label2's top is floor(800.0) = 800.
        int w = activity._activity.getWidth(), h = activity._activity.getHeight();
        assertEquals(w / 6, activity._label3.getWidth());
        assertEquals((int) Math.floor(h / 8.0 * 5), activity._label2.getTop());
        int padding = activity._label2.getHeight() / 8;
        assertEquals(w / 6 + padding, activity._unixicon.getLeft());
        assertEquals(activity._unixicon.getLeft() + activity._unixicon.getWidth(), activity._label1.getLeft());
        assertEquals(View.VISIBLE, activity._label1.getObject().getVisibility());
        // 3900 ms shows no list, and 200 ms more passes 4 s, so the list appears between those two
        // points.
        idle(3900);
        assertNull(find(activity.getWindow().getDecorView(), ListView.class));
        idle(200);
        assertEquals(38, rows(activity).size());
        assertEquals("CURSO DA GUITARRA | Indice", rows(activity).get(0));
        assertEquals("Lição 19 | Acordes com Cravelha (II)", rows(activity).get(37));
        for (int i = 0; i < main._imagefiles.getSize(); i++) {
            assertTrue(String.valueOf(main._imagefiles.Get(i)).startsWith("pagina"));
        }
        // With h = 1280 and w = 720, the ad's top is 1230 and its left is 360 - 160 = 200.
        assertEquals(h - 50, activity._adview.getTop());
        assertEquals(w / 2 - 160, activity._adview.getLeft());
        assertEquals(View.GONE, activity._label1.getObject().getVisibility());
        assertEquals(3, menu(activity).size());
        assertNotNull(menu(activity).findMenuItem("Remove Ads"));
    }

    @Test
    public void tapOpensTheLessonPage() {
        pastSplash();
        // Row 5 opens the page whose image is pagina05.png, so each row's index matches its image
        // number.
        tap(activity, 5);
        // The started intent is only recorded, so the test launches webview from it itself.
        webview page = start(webview.class, shadowOf(activity).getNextStartedActivity()).get();
        assertEquals("Lição 03", page.getTitle().toString());
        String data = shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data;
        assertTrue(data, data.contains("src='file:///android_asset/pagina05.png'"));
    }

    @Test
    public void removeAdsAndMoreAppsOpenTheMarket() {
        pastSplash();
        clickMenu(activity, "Remove Ads");
        assertEquals("market://details?id=com.example.guitarcourse", shadowOf(activity).getNextStartedActivity().getDataString());
        clickMenu(activity, "More Apps!");
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market://search?q=pub:ExamplePublisher", more.getDataString());
    }

    /**
     * Queued instead of clicked now. getLatestAlertDialog is only looked up when the message runs,
     * after the next call has opened the dialog.
     */
    private void answer(int button) {
        BA.handler.post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
    }

    // Back asks first; Download reaches the offer wall, Maybe Later does not; Back then closes.
    @Test
    public void backShowsTheOfferDialogThenCloses() {
        pastSplash();
        answer(DialogInterface.BUTTON_NEGATIVE);
        // After "Maybe Later", Back does not reach the offer wall.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, logged("showOfferWall"));
        answer(DialogInterface.BUTTON_POSITIVE);
        // Both key down and key up are sent. After "Download", the wall is logged once and the
        // activity finishes.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, logged("showOfferWall"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitAsksThenFinishes() {
        pastSplash();
        answer(DialogInterface.BUTTON_NEGATIVE);
        clickMenu(activity, "Exit");
        assertEquals("More Games!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(activity.isFinishing());
    }

    // The ad stand-in reaches no network, and the app logs the failure.
    @Test
    public void adFailureIsLogged() {
        pastSplash();
        // Exactly one failure is logged for the ad within the splash time.
        assertEquals(1, logged("failed: "));
    }

    @Test
    public void secondCreationShowsTheListAtOnce() {
        pastSplash();
        // A second main shows all 38 rows without any idle, because the lists from the first
        // creation are reused.
        assertEquals(38, rows(start(main.class, null).get()).size());
    }

    // No timer event is raised while the activity is paused: the list comes with the first tick after resume.
    @Test
    public void splashTickWaitsWhilePaused() {
        // Paused before the splash time ends. idle(0) after resume still finds no list, and only a
        // further 4 s brings it.
        controller.pause();
        idle(4000);
        controller.resume();
        idle(0);
        assertNull(find(activity.getWindow().getDecorView(), ListView.class));
        idle(4000);
        assertEquals(38, rows(activity).size());
    }
}
