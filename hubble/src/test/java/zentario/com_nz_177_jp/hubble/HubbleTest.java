package zentario.com_nz_177_jp.hubble;

import static apptest.Robo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HubbleTest {
    private main activity;

    @Before
    public void startMain() throws Exception {
        newProcess(main.class, webview.class);
        activity = start(main.class, null).get();
    }

    // The start, and the rule it rests on: only the .jpg assets are rows (exit.png is not), named without .jpg.
    @Test
    public void startListsTheJpgAssetsBelowTheAd() {
        assertEquals(Arrays.asList("andromeda | ", "crab nebula | ", "orion | ", "pillars | "), rows(activity));
        View ad = activity._adview1.getObject();
        assertEquals(320, activity._adview1.getWidth());
        assertEquals(50, activity._adview1.getHeight());
        assertEquals(ad.getHeight(), activity._listview1.getTop());
        assertEquals(1, logged("Cargadas 4 imagenes"));
        assertNotNull(menu(activity).findMenuItem("Exit").getIcon());
    }

    // A tap opens webview titled with the name, on the image's asset URL (a space sent as %20).
    @Test
    public void tapShowsTheImageInWebview() throws Exception {
        tap(activity, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(webview.class.getName(), next.getComponent().getClassName());
        webview page = start(webview.class, next).get();
        assertEquals("crab nebula", page.getTitle().toString());
        ShadowWebView.LoadDataWithBaseURL load = shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/", load.baseUrl);
        assertTrue(load.data, load.data.contains("<img src='file:///android_asset/crab%20nebula.jpg'/>"));
        page.getAssets().open(Uri.decode("crab%20nebula.jpg")).close();
    }

    @Test
    public void exitFinishes() {
        clickMenu(activity, "Exit");
        assertTrue(activity.isFinishing());
    }

    // A resume and a second creation show the rows again from the kept lists, with no new scan.
    @Test
    public void secondCreationReusesTheScan() {
        ActivityController<main> again = start(main.class, null);
        again.pause().resume();
        idle(0);
        assertEquals(4, rows(again.get()).size());
        assertEquals(1, logged("Cargadas"));
    }
}
