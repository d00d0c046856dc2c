/*
 * An Android activity that shows the .jpg images packaged in the app's assets as a scrollable list
 * with an ad banner above it, and opens a second "webview" activity when a row is tapped. The
 * Android lifecycle callbacks forward to named events ("activity_create", "activity_resume", key
 * and menu events) through a process-wide BA object, and the static underscore methods such as
 * _activity_create handle them. Static fields hold process-level state: the image lists and the
 * last selection. View wrappers are created again for each activity instance by _globals. Setup
 * must wait until the layout has a nonzero size; only then does afterFirstLayout build the
 * activity BA, run the globals and raise activity_create.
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
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity {
    /**
     * Set false in onCreate and true once WaitForLayout sees a measured width, so the post-layout
     * setup runs only once per instance.
     */
    static boolean afterFirstLayout;
    /**
     * The instance in the foreground: set in onCreate and onResume, cleared in onPause, and read
     * by the static handlers and the posted runnables.
     */
    static main mostCurrent;
    private static final boolean fullScreen = false;
    private static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing, so a later onCreate can
     * finish it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created on the first onCreate in the process and shared by every later instance.
     */
    public static BA processBA;
    /**
     * Stays true until the first activity_create has been raised, and is passed to that handler as
     * its firsttime flag.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BA activityBA;
    ActivityWrapper _activity;
    BALayout layout;
    public AdViewWrapper _adview1 = null;
    public static int _bgmindex = 0;
    public static String _bgmtune = "";
    /**
     * Holds asset file names, not bitmaps; index i here, index i in _nombres and row i of the list
     * all refer to the same image.
     */
    public static List _bitmaps = null;
    public CanvasWrapper.BitmapWrapper _bitmap1 = null;
    public LabelWrapper _label1 = null;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Null until the first key press, then caches whether an activity_keypress handler exists.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public static MediaPlayerWrapper _mediaplayer1 = null;
    public static List _nombres = null;
    public static List _files = null;
    public static int _i = 0;
    public static boolean _playbgm = false;
    public static LayoutValues _lv = null;
    public ListViewWrapper _listview1 = null;
    public static String _uri = "";
    /**
     * Set with _uri and _webtitle on an item click, just before the webview activity starts.
     */
    public static int _upos = 0;
    public static String _webtitle = "";
    public webview _webview = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On the first creation in the process, build processBA and load its handlers; otherwise
        // finish any earlier paused instance that still exists, so only one remains.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "zentario.com_nz_177_jp.hubble", "main");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                Common.Log("Killing previous instance (main).");
                p.finish();
            }
        }
        mostCurrent = this;
        // The activity BA stays detached until afterFirstLayout attaches the new one.
        processBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        // Polls every 5 ms, because the views cannot be placed until the layout has a size.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    // Polls until the layout has a size, then finishes the activity setup.
    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!main.afterFirstLayout) {
                if (main.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                    return;
                }
                // Pins the layout params to the measured pixel size.
                main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
                main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
                main.afterFirstLayout = true;
                main.mostCurrent.afterFirstLayout();
            }
        }
    }

    private void afterFirstLayout() {
        // The per-activity BA takes processBA as its parent, so events raised on processBA reach
        // this activity.
        this.activityBA = new BA(this, this.layout, processBA, "zentario.com_nz_177_jp.hubble", "main");
        processBA.activityBA = new WeakReference<>(this.activityBA);
        this._activity = new ActivityWrapper(this.activityBA, "activity");
        Msgbox.isDismissing = false;
        // Process globals come before the per-instance globals, and both run before
        // activity_create, which uses the lists and wrappers they create.
        initializeProcessGlobals();
        initializeGlobals();
        // Resets the view id counter before the layout creates its views.
        ViewWrapper.lastId = 0;
        Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Resume is raised only if this instance was not paused or replaced while setup was
        // pending.
        if (mostCurrent != null && mostCurrent == this) {
            processBA.setActivityPaused(false);
            Common.Log("** Activity (main) Resume **");
            processBA.raiseEvent(null, "activity_resume");
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on first use; without any items, onCreateOptionsMenu shows no menu.
        if (this.menuItems == null) {
            this.menuItems = new ArrayList<>();
        }
        this.menuItems.add(item);
    }

    /**
     * Raises "<eventName>_click" with the item title as sender; for example, the "Exit" item
     * raises "exit_click", which _exit_click handles.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            main.processBA.raiseEvent(item.getTitle(), this.eventName + "_click");
            return true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Returning false tells Android not to show a menu.
        if (this.menuItems == null) {
            return false;
        }
        for (B4AMenuItem bmi : this.menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (this.onKeySubExist == null) {
            this.onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (this.onKeySubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(this._activity, false, "activity_keypress", false, keyCode);
            // Only an explicit false from the handler passes the key on to default handling; a
            // true or null result consumes it.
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
            if (res != null && !res) {
                return super.onKeyUp(keyCode, event);
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Stores the new intent so that getIntent returns the latest one.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null _activity means setup never finished, so no pause event is raised.
        if (this._activity != null) {
            Msgbox.dismiss(true);
            Common.Log("** Activity (main) Pause, UserClosed = " + this.activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(this._activity, true, "activity_pause", false, this.activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            mostCurrent = null;
            if (!this.activityBA.activity.isFinishing()) {
                // Keeps a weak reference to itself when not finishing, so the instance that is
                // next created can finish this one.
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
        // Before the first layout there is no activity BA yet, and afterFirstLayout raises resume
        // itself.
        if (this.activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
    }

    /**
     * Posting defers the resume event until after onResume returns.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // The event is dropped if the activity was paused or replaced before this ran.
            if (main.mostCurrent == null || main.mostCurrent != this.activity.get()) {
                return;
            }
            main.processBA.setActivityPaused(false);
            Common.Log("** Activity (main) Resume **");
            main.processBA.raiseEvent(main.mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * With an 800 px tall activity and an ad 100 px high, the list is placed at y = 100 with
     * height 700, below the banner.
     */
    public static String _activity_create(boolean firsttime) throws Exception {
        mostCurrent._activity.LoadLayout("Layout_Main", mostCurrent.activityBA);
        mostCurrent._listview1.Initialize(mostCurrent.activityBA, "ListView1");
        if (firsttime) {
            _lv = Common.GetDeviceLayoutValues(mostCurrent.activityBA);
            mostCurrent._label1.setVisible(true);
            _gettext();
        }
        mostCurrent._adview1.Initialize(mostCurrent.activityBA, "Ad", "TEST");
        mostCurrent._adview1.setVisible(false);
        mostCurrent._activity.AddView(mostCurrent._adview1.getObject(), 0, 0, Common.DipToCurrent(320), Common.DipToCurrent(50));
        mostCurrent._adview1.setVisible(true);
        mostCurrent._adview1.LoadAd();
        mostCurrent._activity.AddView(mostCurrent._listview1.getObject(), 0, mostCurrent._adview1.getHeight(), Common.PerXToCurrent(100.0f, mostCurrent.activityBA), mostCurrent._activity.getHeight() - mostCurrent._adview1.getHeight());
        mostCurrent._label1.setVisible(false);
        mostCurrent._listview1.getTwoLinesAndBitmap().setItemHeight(Common.DipToCurrent(60));
        mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextSize(15.0f);
        mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextColor(Colors.White);
        mostCurrent._listview1.getTwoLinesAndBitmap().Label.setGravity(Gravity.LEFT);
        mostCurrent._listview1.getTwoLinesAndBitmap().Label.setHeight(Common.DipToCurrent(60));
        mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTextSize(16.0f);
        mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTextColor(Colors.White);
        mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setGravity(Gravity.LEFT);
        // With no images, limit is -1 and the loop does not run.
        double limit = _bitmaps.getSize() - 1;
        _i = 0;
        // Uses the static _i, which _gettext also uses as its loop counter.
        while (_i <= limit) {
            Common.Log("Bitmaps.Get(" + BA.NumberToString(_i) + "):" + _bitmaps.Get(_i));
            mostCurrent._bitmap1.Initialize(File.getDirAssets(), String.valueOf(_bitmaps.Get(_i)));
            mostCurrent._listview1.AddTwoLinesAndBitmap(String.valueOf(_nombres.Get(_i)), "", mostCurrent._bitmap1.getObject());
            _i++;
        }
        // The "Exit" event name leads to _exit_click, which finishes the activity.
        mostCurrent._activity.AddMenuItem2("Exit", "Exit", Common.LoadBitmap(File.getDirAssets(), "exit.png").getObject());
        return "";
    }

    public static String _activity_pause(boolean userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        if (_playbgm) {
            _mediaplayer1.Play();
        }
        // Redraws the list rows on each resume.
        mostCurrent._listview1.Invalidate();
        return "";
    }

    public static String _exit_click() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Rebuilds _bitmaps and _nombres from the asset listing; both lists start empty, so a rescan
     * does not append duplicates.
     */
    public static String _gettext() throws Exception {
        _bitmaps.Initialize();
        _nombres.Initialize();
        _files = File.ListFiles(File.getDirAssets());
        // Same bound as above: an empty asset list gives limit = -1.
        double limit = _files.getSize() - 1;
        _i = 0;
        while (_i <= limit) {
            // Lets pending UI messages run while a long asset list is scanned.
            Common.DoEvents();
            String f = String.valueOf(_files.Get(_i));
            Common.Log("f:" + f);
            if (f.toLowerCase().endsWith(".jpg")) {
                // For example, "sun.jpg" is stored as the file name and gets the title "sun".
                _nombres.Add(f.replace(".jpg", ""));
                _bitmaps.Add(f);
                // The size is checked after each add, so the scan stops once 51 images are
                // collected.
                if (_bitmaps.getSize() > 50) {
                    break;
                }
            }
            _i++;
        }
        Common.Log("Cargadas " + BA.NumberToString(_bitmaps.getSize()) + " imagenes");
        return "";
    }

    public static void initializeProcessGlobals() {
        // Runs once per process and also initializes the webview module's process globals; checked
        // exceptions are wrapped as RuntimeException.
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                _process_globals();
                webview._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Runs on every afterFirstLayout, giving each instance fresh view wrappers.
     */
    public static String _globals() throws Exception {
        mostCurrent._listview1 = new ListViewWrapper();
        _i = 0;
        mostCurrent._bitmap1 = new CanvasWrapper.BitmapWrapper();
        mostCurrent._adview1 = new AdViewWrapper();
        mostCurrent._label1 = new LabelWrapper();
        return "";
    }

    public static String _listview1_itemclick(int position, Object value) throws Exception {
        _upos = position;
        _uri = "<html><body><img src='file:///android_asset/" + String.valueOf(_bitmaps.Get(_upos)).toLowerCase().replace(" ", "%20") + "'/></body></html>";
        _webtitle = String.valueOf(_nombres.Get(_upos));
        Common.StartActivity(mostCurrent.activityBA, "webview");
        return "";
    }

    /**
     * Restores every process-level field to its starting value; initializeProcessGlobals calls it
     * once per process.
     */
    public static String _process_globals() throws Exception {
        _uri = "";
        _webtitle = "";
        _upos = 0;
        _mediaplayer1 = new MediaPlayerWrapper();
        _playbgm = false;
        _playbgm = false;
        _bgmtune = "";
        _bgmindex = 0;
        _lv = new LayoutValues();
        _bitmaps = new List();
        _nombres = new List();
        _files = new List();
        return "";
    }
}
