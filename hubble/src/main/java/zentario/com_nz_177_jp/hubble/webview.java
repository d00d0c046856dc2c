/*
 * Runs one screen that shows a full-size WebView. On creation it waits until its BALayout has a
 * nonzero width, then builds the activity's BA and raises globals, activity_create and
 * activity_resume. These events reach the static _ subs through the process BA, which is filled on
 * the first creation only. The page's title and HTML come from main._webtitle and main._uri.
 * Static state (processBA, mostCurrent, previousOne, isFirst, afterFirstLayout) is shared by all
 * instances. Pause and resume mark the process BA paused or active, which decides whether events
 * raised without the pause allowance run at all.
 */
package zentario.com_nz_177_jp.hubble;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

// The module that shows the image picked in main: main._uri as HTML, titled main._webtitle.
public class webview extends Activity implements B4AActivity {
    /**
     * Set once WaitForLayout has seen the layout sized, and cleared by every onCreate so that the
     * next instance waits again.
     */
    static boolean afterFirstLayout;
    /**
     * The instance that the layout wait and the events act on; onCreate and onResume set it, and
     * onPause clears it once afterFirstLayout has run.
     */
    static webview mostCurrent;
    private static final boolean fullScreen = false;
    private static final boolean includeTitle = true;
    /**
     * Holds an instance that was paused without finishing; the next non-first onCreate finishes
     * it, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Shared by all instances and built on the first creation only, so later instances raise their
     * events through the same sub table.
     */
    public static BA processBA;
    /**
     * True until the first afterFirstLayout has raised activity_create, which receives it as
     * firsttime.
     */
    static boolean isFirst = true;
    BA activityBA;
    ActivityWrapper _activity;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Lazily cached results of subExists, so the sub table is looked up once per instance; null
     * means it has not been checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public WebViewWrapper _webview1 = null;
    public main _main = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
            // Built with no layout and no parent BA, so this is the process-level BA that later
            // activity BAs hand their events to.
            processBA = new BA(getApplicationContext(), null, null, "zentario.com_nz_177_jp.hubble", "webview");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                Common.Log("Killing previous instance (webview).");
                p.finish();
            }
        }
        mostCurrent = this;
        // Drops the reference to the previous activity BA until afterFirstLayout sets the new one.
        processBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        // The rest of creation waits for WaitForLayout, which polls every 5 ms.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!webview.afterFirstLayout) {
                // A width of 0 means the first layout pass has not happened yet, so the check runs
                // again in 5 ms.
                if (webview.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                    return;
                }
                // Pins the layout params to the measured pixel size.
                webview.mostCurrent.layout.getLayoutParams().height = webview.mostCurrent.layout.getHeight();
                webview.mostCurrent.layout.getLayoutParams().width = webview.mostCurrent.layout.getWidth();
                webview.afterFirstLayout = true;
                // Acts on mostCurrent, the instance of the latest onCreate, which need not be the
                // one that posted this runnable.
                webview.mostCurrent.afterFirstLayout();
            }
        }
    }

    private void afterFirstLayout() {
        this.activityBA = new BA(this, this.layout, processBA, "zentario.com_nz_177_jp.hubble", "webview");
        processBA.activityBA = new WeakReference<>(this.activityBA);
        this._activity = new ActivityWrapper(this.activityBA, "activity");
        Msgbox.isDismissing = false;
        // Process globals, then this module's globals, must come before activity_create, because
        // _globals creates the _webview1 that _activity_create initializes.
        main.initializeProcessGlobals();
        initializeGlobals();
        ViewWrapper.lastId = 0;
        Common.Log("** Activity (webview) Create, isFirst = " + isFirst + " **");
        // Allowed during pause because the process BA stays marked paused until the resume below;
        // a missing sub is not an error.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Resume is raised here only while this instance is still current; later resumes come
        // through onResume and ResumeMessage.
        if (mostCurrent != null && mostCurrent == this) {
            processBA.setActivityPaused(false);
            Common.Log("** Activity (webview) Resume **");
            processBA.raiseEvent(null, "activity_resume");
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (this.menuItems == null) {
            this.menuItems = new ArrayList<>();
        }
        this.menuItems.add(item);
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            webview.processBA.raiseEvent(item.getTitle(), this.eventName + "_click");
            return true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // With no items, returning false keeps the options menu from being shown.
        if (this.menuItems == null) {
            return false;
        }
        for (B4AMenuItem bmi : this.menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            // The event name is lowercased with BA.cul, so an item with event name Exit raises
            // exit_click, with the item's title as sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    public static Class<?> getObject() {
        return webview.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (this.onKeySubExist == null) {
            this.onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (this.onKeySubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(this._activity, false, "activity_keypress", false, keyCode);
            // Only an explicit false from the sub hands the key on to the system; true, or null
            // when the event did not run, consumes it.
            if (res != null && !res) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (this.onKeyUpSubExist == null) {
            this.onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (this.onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(this._activity, false, "activity_keyup", false, keyCode);
            // The same rule as onKeyDown: only a false result lets the system handle the key
            // release.
            if (res != null && !res) {
                return super.onKeyUp(keyCode, event);
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Keeps the running instance and only replaces the intent that getIntent returns; no event
        // is raised.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity stays null until afterFirstLayout has run, so a pause during the layout wait
        // raises no event and leaves mostCurrent set.
        if (this._activity != null) {
            Msgbox.dismiss(true);
            Common.Log("** Activity (webview) Pause, UserClosed = " + this.activityBA.activity.isFinishing() + " **");
            // UserClosed is true when the activity is finishing, for example after finish is
            // called.
            processBA.raiseEvent2(this._activity, true, "activity_pause", false, this.activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            mostCurrent = null;
            if (!this.activityBA.activity.isFinishing()) {
                // Remembered only when the activity is paused without finishing, so that the next
                // onCreate can finish it.
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume after creation activityBA is still null, and afterFirstLayout raises
        // activity_resume itself.
        if (this.activityBA != null) {
            // Posted rather than raised now; ResumeMessage checks again when it runs.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // Skips the resume if this activity was paused or replaced between posting and
            // running.
            if (webview.mostCurrent == null || webview.mostCurrent != this.activity.get()) {
                return;
            }
            webview.processBA.setActivityPaused(false);
            Common.Log("** Activity (webview) Resume **");
            webview.processBA.raiseEvent(webview.mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
    }

    private static void initializeGlobals() {
        // Runs _globals with the pause allowance, since the process BA is still marked paused at
        // this point.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public static String _activity_create(boolean firsttime) throws Exception {
        // The page fills the activity; the title is the image's name.
        mostCurrent._webview1.Initialize(mostCurrent.activityBA, "WebView1");
        mostCurrent._activity.AddView(mostCurrent._webview1.getObject(), 0, 0, Common.PerXToCurrent(100.0f, mostCurrent.activityBA), Common.PerYToCurrent(100.0f, mostCurrent.activityBA));
        mostCurrent._activity.setTitle(main._webtitle);
        // main._uri is passed as HTML content to render, not as an address to open.
        mostCurrent._webview1.LoadHtml(main._uri);
        return "";
    }

    public static String _activity_pause(boolean userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        // A new wrapper on each creation, so each instance initializes its own WebView in
        // _activity_create.
        mostCurrent._webview1 = new WebViewWrapper();
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
