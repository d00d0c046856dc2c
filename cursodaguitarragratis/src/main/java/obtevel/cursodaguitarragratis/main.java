/*
 * Runs the app's main Android screen. onCreate installs an empty layout, WaitForLayout polls until
 * it has a size, and afterFirstLayout sets up globals and raises activity_create and
 * activity_resume through processBA, which calls the underscore-prefixed static subs by event
 * name. On the first creation a splash of labels and an image is shown, lesson data is loaded, and
 * a 4000 ms timer then swaps in a lesson list with an ad view and menu items; later creations
 * build that list at once. Static fields, reached through mostCurrent, carry state across
 * instances.
 */
package obtevel.cursodaguitarragratis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance now in the foreground. onCreate and onResume set it and onPause clears it;
	 * every static sub reaches views through it, and ResumeMessage checks it before acting.
	 */
	static main mostCurrent;
	/**
	 * Set by WaitForLayout once a real width is seen, and reset in each onCreate so the new
	 * instance's poll continues creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first afterFirstLayout finishes. It decides whether processBA is built
	 * and is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so process-level globals of this class and webview are
     * created once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    private static final boolean fullScreen = false;
    private static final boolean includeTitle = true;
    /**
     * Weak reference to an instance paused without finishing. A later onCreate finishes it if it
     * is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the activity_keypress lookup. Null means not checked yet, so each instance
     * does the lookup once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first creation in the process builds the process-wide BA on the application context
        // and loads its sub table. Later creations reuse it and finish any lingering earlier
        // instance instead.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "obtevel.cursodaguitarragratis", "main");
            
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;

        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (main).");
				p.finish();
			}
		}
		mostCurrent = this;
        // Cleared so events do not reach the previous instance's BA until afterFirstLayout
        // registers a new one.
        processBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Views have no size until Android lays them out, so the rest of creation is deferred to
        // WaitForLayout, polled on the shared handler every 5 ms.
        afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls until the layout has a non-zero width, then fixes the layout params to the measured
	 * size and continues creation exactly once.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A width of 0 means no layout pass has run yet, so the poll is re-posted for another
			// 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params as fixed values before any sub
			// reads the activity size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    
    /**
     * Order matters here. The activity BA is created and registered weakly in processBA first,
     * then process globals run once, then the globals event gives this instance fresh view
     * wrappers. Only after that does activity_create run with isFirst.
     */
    private void afterFirstLayout() {
        activityBA = new BA(this, layout, processBA, "obtevel.cursodaguitarragratis", "main");
        processBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();
		initializeGlobals();
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		
        Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// If another instance became mostCurrent while create ran, this one stops here and raises
		// no resume.
		isFirst = false;
		if (this != mostCurrent)
			return;
        // Resume is raised directly because onResume ran before activityBA existed and so posted
        // no ResumeMessage.
        processBA.setActivityPaused(false);
        Common.Log("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// With no collected items it returns false, so no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// Each listener raises the lowercased event name plus "_click". For example, event
			// "OtherApps" becomes otherapps_click, which is handled by _otherapps_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}
	
	public static Class<?> getObject() {
		return main.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The sub lookup runs once per instance. If activity_keypress exists, it gets the key
		// code; a true or null result consumes the key, and false passes it to the default
		// handler. _activity_keypress returns False, so Back still reaches super after the dialog
		// sub returns.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Same scheme as onKeyDown, using activity_keyup and its own cached lookup.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	
    @Override
	public void onNewIntent(Intent intent) {
		// Only replaces the stored intent, so getIntent returns the newest one; no event is
		// raised.
		this.setIntent(intent);
	}
	@Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout has not run, so there is nothing to notify.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The userclosed argument is isFinishing. It is true when the activity is ending and false
        // when it is only being hidden, for example during rotation.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference whichever instance it points to.
		previousOne = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here, so it runs after the current lifecycle
        	// callback returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the target instance weakly. run does nothing unless that instance is still
     * mostCurrent, so a message from an instance that was paused or replaced is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            Common.Log("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
		public boolean onMenuItemClick(MenuItem item) {
			// The menu item's title is passed as the event sender.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // Results from activities started through processBA are forwarded to it to dispatch.
        processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals on mostCurrent.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
/**
 * Static loop counter shared by the loops in _loadlessondata and _setupmainlayout.
 */
public static int _loopindex = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _iconbitmap = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _unixicon = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
public com.madelephantstudios.MESAppBrain.MESABLib _offerwall = null;
public obtevel.cursodaguitarragratis.webview _webview = null;
public static anywheresoftware.b4a.objects.IntentWrapper _otherappsintent = null;
/**
 * Holds either the HTML page for the last chosen lesson or the last store URI opened, whichever
 * action ran last.
 */
public static String _currenturi = "";
public static anywheresoftware.b4a.objects.IntentWrapper _prointent = null;
public static String _prourl = "";
public static String _selectedtitle = "";
public static int _selectedindex = 0;
public static anywheresoftware.b4a.keywords.LayoutValues _layoutvalues = null;
/**
 * _imagefiles, _lessonlabels and _lessontitles are parallel lists. A list row at position i uses
 * entry i of each.
 */
public static anywheresoftware.b4a.objects.collections.List _imagefiles = null;
public static anywheresoftware.b4a.objects.collections.List _lessonlabels = null;
public static anywheresoftware.b4a.objects.collections.List _lessontitles = null;
public static anywheresoftware.b4a.objects.collections.List _assetfiles = null;
public static anywheresoftware.b4a.objects.Timer _hidetimer = null;
public static int _selectedposition = 0;
/**
 * Loads the designer layout and initializes the list with event prefix ListView1, so taps reach
 * _listview1_itemclick. The first creation lays out a splash from the activity size. Worked for
 * 480x800: label3 is 80 wide at full height; imageview1 sits at left 80, height 500, width 750;
 * label2 is at top 500 with height 100; label4 starts at top 600 with height 200. Later creations
 * build the list screen directly.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_layoutvalues = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("Layout_Main",mostCurrent.activityBA);
mostCurrent._listview1.Initialize(mostCurrent.activityBA,"ListView1");
if (_firsttime) { 
mostCurrent._offerwall.initialise(mostCurrent.activityBA);
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setTop((int) (0));
mostCurrent._label3.setLeft((int) (0));
mostCurrent._label3.setHeight(mostCurrent._activity.getHeight());
mostCurrent._label3.setWidth((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getWidth()/(double)6)));
mostCurrent._label4.setTop((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getHeight()/(double)8*6)));
mostCurrent._label4.setHeight((int) (mostCurrent._activity.getHeight()-mostCurrent._label4.getTop()));
mostCurrent._label4.setWidth(mostCurrent._activity.getHeight());
mostCurrent._label4.setLeft((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getWidth()/(double)6)));
// label2's left and width are assigned again below, and the later full-width values are the ones
// that remain.
mostCurrent._label2.setLeft((int) (0));
mostCurrent._label2.setWidth(_layoutvalues.Width);
mostCurrent._imageview1.setTop((int) (0));
mostCurrent._imageview1.setLeft((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getWidth()/(double)6)));
mostCurrent._imageview1.setHeight((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getHeight()/(double)8*5)));
mostCurrent._imageview1.setWidth((int) (mostCurrent._imageview1.getHeight()*1.5));
mostCurrent._label2.setTop((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getHeight()/(double)8*5)));
mostCurrent._label2.setHeight((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getHeight()/(double)8)));
mostCurrent._label2.setLeft((int) (0));
mostCurrent._label2.setWidth(mostCurrent._activity.getWidth());
// Padding is an eighth of label2's height, truncated. With height 100 it is 12, so unixicon lands
// at left 92 and top 512 with a 76x76 size, and label1 starts at 168 with width 480-76-80=324.
int _padding = (int) (mostCurrent._label2.getHeight()/(double)8);
mostCurrent._unixicon.setLeft((int) (mostCurrent._label3.getLeft()+mostCurrent._label3.getWidth()+_padding));
mostCurrent._unixicon.setTop((int) (mostCurrent._label2.getTop()+_padding));
mostCurrent._unixicon.setHeight((int) (mostCurrent._label2.getHeight()-_padding-_padding));
mostCurrent._unixicon.setWidth(mostCurrent._unixicon.getHeight());
mostCurrent._label1.setTop(mostCurrent._label2.getTop());
mostCurrent._label1.setHeight(mostCurrent._label2.getHeight());
mostCurrent._label1.setLeft((int) (mostCurrent._unixicon.getLeft()+mostCurrent._unixicon.getWidth()));
mostCurrent._label1.setWidth((int) (mostCurrent._activity.getWidth()-mostCurrent._unixicon.getWidth()-mostCurrent._label3.getWidth()));
// Lesson data is loaded before the timer starts, because the tick builds the list from these
// lists.
_loadlessondata();
// The event prefix Timer1 routes ticks to _timer1_tick, which fires after 4000 ms.
_hidetimer.Initialize(processBA,"Timer1",(long) (4000));
_hidetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
// For example after a rotation, the static lesson lists still hold their data, so the list screen
// is built without the splash.
_setupmainlayout();
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back shows the offer dialog. Returning False lets the key continue to default handling.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_showofferwalldialog();
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Redraws the list rows when the activity comes back.
mostCurrent._listview1.Invalidate();
return "";
}
/**
 * Raised for the ad view created with event prefix Ad in _setupmainlayout; it only logs the
 * reason.
 */
public static String  _ad_failedtoreceivead(String _errorreason) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed: "+_errorreason);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("received");
return "";
}
public static String  _exit_click() throws Exception{
// The dialog is shown first, and the activity is finished after the sub returns.
_showofferwalldialog();
mostCurrent._activity.Finish();
return "";
}
/**
 * Rebuilds the three lists empty, scans the asset directory for lesson images, then appends the
 * fixed label and title pairs in matching order.
 */
public static String  _loadlessondata() throws Exception{
String _f = "";
_imagefiles.Initialize();
_lessonlabels.Initialize();
_lessontitles.Initialize();
_assetfiles = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirAssets());
{
final double step29 = 1;
// The loop runs from 0 to size minus 1 in steps of 1. With no assets the limit is -1 and the body
// never runs.
final double limit29 = (double) (_assetfiles.getSize()-1);
_loopindex = (int) (0) ;
for (;(step29 > 0 && _loopindex <= limit29) || (step29 < 0 && _loopindex >= limit29) ;_loopindex = (int) (((double)(0 + _loopindex) + step29))  ) {
// Lets pending UI messages run during the scan.
anywheresoftware.b4a.keywords.Common.DoEvents();
_f = String.valueOf(_assetfiles.Get(_loopindex));
anywheresoftware.b4a.keywords.Common.Log("f:"+_f);
// only .png lessons, skipping the app's own graphics
if (_f.toLowerCase().endsWith(".png") && _f.equals("fondo.jpg") == false && _f.equals("guitaricon.jpg") == false && _f.equals("exit.png") == false && _f.equals("background.png") == false && _f.equals("guitaricon.png") == false && _f.equals("moreapps.png") == false && _f.equals("icopeq.png") == false) { 
_imagefiles.Add((Object)(_f));
// The scan stops as soon as the 51st matching image has been added.
if (_imagefiles.getSize()>50) { 
if (true) break;};
 };
 }
};
// Each label is added together with its title, so both lists stay the same length (38 entries) and
// share indexes.
_lessonlabels.Add((Object)("CURSO DA GUITARRA"));
_lessontitles.Add((Object)("Indice"));
_lessonlabels.Add((Object)("Lição 01"));
_lessontitles.Add((Object)("Introdução ao Curso"));
_lessonlabels.Add((Object)("Lição 02"));
_lessontitles.Add((Object)("Estrutura da Guitarra (I)"));
_lessonlabels.Add((Object)("Lição 02"));
_lessontitles.Add((Object)("Estrutura da Guitarra (II)"));
_lessonlabels.Add((Object)("Lição 02"));
_lessontitles.Add((Object)("Estrutura da Guitarra (III)"));
_lessonlabels.Add((Object)("Lição 03"));
_lessontitles.Add((Object)("A Posição (I)"));
_lessonlabels.Add((Object)("Lição 03"));
_lessontitles.Add((Object)("A Posição (II)"));
_lessonlabels.Add((Object)("Lição 04"));
_lessontitles.Add((Object)("Afinação (I)"));
_lessonlabels.Add((Object)("Lição 04"));
_lessontitles.Add((Object)("Afinação (II)"));
_lessonlabels.Add((Object)("Lição 05"));
_lessontitles.Add((Object)("Leitura de Notas e Acordes"));
_lessonlabels.Add((Object)("Lição 06"));
_lessontitles.Add((Object)("O Diapasão (I)"));
_lessonlabels.Add((Object)("Lição 06"));
_lessontitles.Add((Object)("O Diapasão (II)"));
_lessonlabels.Add((Object)("Lição 06"));
_lessontitles.Add((Object)("O Diapasão (III)"));
_lessonlabels.Add((Object)("Lição 07"));
_lessontitles.Add((Object)("A Partitura - Estrutura e Passos (I)"));
_lessonlabels.Add((Object)("Lição 07"));
_lessontitles.Add((Object)("A Partitura - Estrutura e Passos (II)"));
_lessonlabels.Add((Object)("Lição 07"));
_lessontitles.Add((Object)("A Partitura - Estrutura e Passos (III)"));
_lessonlabels.Add((Object)("Lição 08"));
_lessontitles.Add((Object)("A Partitura - Simbologia (I)"));
_lessonlabels.Add((Object)("Lição 08"));
_lessontitles.Add((Object)("A Partitura - Simbologia (II)"));
_lessonlabels.Add((Object)("Lição 09"));
_lessontitles.Add((Object)("A Mão Direita (I)"));
_lessonlabels.Add((Object)("Lição 09"));
_lessontitles.Add((Object)("A Mão Direita (II)"));
_lessonlabels.Add((Object)("Lição 10"));
_lessontitles.Add((Object)("Técnica da Palheta"));
_lessonlabels.Add((Object)("Lição 11"));
_lessontitles.Add((Object)("Exercício Cromático (I)"));
_lessonlabels.Add((Object)("Lição 11"));
_lessontitles.Add((Object)("Exercício Cromático (II)"));
_lessonlabels.Add((Object)("Lição 11"));
_lessontitles.Add((Object)("Exercício Cromático (III)"));
_lessonlabels.Add((Object)("Lição 12"));
_lessontitles.Add((Object)("Primeira posição (I)"));
_lessonlabels.Add((Object)("Lição 12"));
_lessontitles.Add((Object)("Primeira posição (II)"));
_lessonlabels.Add((Object)("Lição 13"));
_lessontitles.Add((Object)("A Escala de Do Maior (I)"));
_lessonlabels.Add((Object)("Lição 13"));
_lessontitles.Add((Object)("A Escala de Do Maior (II)"));
_lessonlabels.Add((Object)("Lição 14"));
_lessontitles.Add((Object)("A Primeira Melodia"));
_lessonlabels.Add((Object)("Lição 15"));
_lessontitles.Add((Object)("Primeiro Acorde"));
_lessonlabels.Add((Object)("Lição 16"));
_lessontitles.Add((Object)("Acordes Básicos (I)"));
_lessonlabels.Add((Object)("Lição 16"));
_lessontitles.Add((Object)("Acordes Básicos (II)"));
_lessonlabels.Add((Object)("Lição 17"));
_lessontitles.Add((Object)("Círculo Harmónico do Dó (I)"));
_lessonlabels.Add((Object)("Lição 17"));
_lessontitles.Add((Object)("Círculo Harmónico do Dó (II)"));
_lessonlabels.Add((Object)("Lição 18"));
_lessontitles.Add((Object)("Arpejos (I)"));
_lessonlabels.Add((Object)("Lição 18"));
_lessontitles.Add((Object)("Arpejos (II)"));
_lessonlabels.Add((Object)("Lição 19"));
_lessontitles.Add((Object)("Acordes com Cravelha (I)"));
_lessonlabels.Add((Object)("Lição 19"));
_lessontitles.Add((Object)("Acordes com Cravelha (II)"));
anywheresoftware.b4a.keywords.Common.Log("Cargadas "+BA.NumberToString(_imagefiles.getSize())+" imagenes");
return "";
}

/**
 * Runs the process-level globals of this class and of webview once per process. Any checked
 * exception is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
webview._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Gives each per-instance view field of mostCurrent a new wrapper before activity_create uses
 * them, and resets the shared loop counter.
 */
public static String  _globals() throws Exception{
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
_loopindex = 0;
mostCurrent._iconbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._unixicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._offerwall = new com.madelephantstudios.MESAppBrain.MESABLib();
return "";
}
public static String  _showofferwalldialog() throws Exception{
int _result = 0;
// Only the positive button opens the offer wall; any other response returns without action.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("Download more fun games from AppBrain now!","More Games!","Download","","Maybe Later",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._offerwall.showOfferWall(mostCurrent.activityBA);
 };
return "";
}
/**
 * Creates the static state that lives for the whole process, reached from every instance.
 */
public static String  _process_globals() throws Exception{
_otherappsintent = new anywheresoftware.b4a.objects.IntentWrapper();
_currenturi = "";
_prointent = new anywheresoftware.b4a.objects.IntentWrapper();
_prourl = "";
_selectedtitle = "";
_selectedindex = (int) (0);
_layoutvalues = new anywheresoftware.b4a.keywords.LayoutValues();
_imagefiles = new anywheresoftware.b4a.objects.collections.List();
_lessonlabels = new anywheresoftware.b4a.objects.collections.List();
_lessontitles = new anywheresoftware.b4a.objects.collections.List();
_assetfiles = new anywheresoftware.b4a.objects.collections.List();
_hidetimer = new anywheresoftware.b4a.objects.Timer();
_selectedposition = (int) (0);
return "";
}
/**
 * Reloads the layout and adds a 320x50 dip ad view at the bottom centre, with the list filling the
 * full width above it. Worked at density 1.5 on 480x800: the ad is 480x75 at top 725 and left
 * 240-240=0, and the list is 725 tall. The splash views are then hidden.
 */
public static String  _setupmainlayout() throws Exception{
mostCurrent._activity.LoadLayout("Layout_Main",mostCurrent.activityBA);
mostCurrent._adview.Initialize(mostCurrent.activityBA,"Ad","YOUR_ADMOB_PUBLISHER_ID");
mostCurrent._adview.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The ad's height is read after AddView has given it its size, so the ad ends exactly at the
// bottom edge.
mostCurrent._adview.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._adview.getHeight()));
mostCurrent._adview.setLeft((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._adview.getWidth()/(double)2)));
mostCurrent._adview.LoadAd();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._listview1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (mostCurrent._activity.getHeight()-mostCurrent._adview.getHeight()));
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._unixicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listview1.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listview1.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listview1.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTop((int) (10));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextSize((float) (14));
// Label width is the list width minus the label's left, so the text reaches the right edge of the
// row.
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setWidth((int) (mostCurrent._listview1.getWidth()-mostCurrent._listview1.getTwoLinesAndBitmap().Label.getLeft()));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (31)));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (11));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (127),(int) (14)));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setWidth((int) (mostCurrent._listview1.getWidth()-mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.getLeft()));
// A single 50 dip sampled bitmap is loaded once and shared by every row.
mostCurrent._iconbitmap.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"guitaricon.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
{
final double step78 = 1;
final double limit78 = (double) (_imagefiles.getSize()-1);
_loopindex = (int) (0) ;
// The row count comes from _imagefiles. Row i reads entry i of both lesson lists, so those lists
// must hold at least as many entries as there are images.
for (;(step78 > 0 && _loopindex <= limit78) || (step78 < 0 && _loopindex >= limit78) ;_loopindex = (int) (((double)(0 + _loopindex) + step78))  ) {
anywheresoftware.b4a.keywords.Common.Log("Bitmaps.Get("+BA.NumberToString(_loopindex)+"):"+_imagefiles.Get(_loopindex));
mostCurrent._listview1.AddTwoLinesAndBitmap(String.valueOf(_lessonlabels.Get(_loopindex)),String.valueOf(_lessontitles.Get(_loopindex)),(android.graphics.Bitmap)(mostCurrent._iconbitmap.getObject()));
 }
};
// The event names Pro, OtherApps and Exit are lowercased by the menu listener into _pro_click,
// _otherapps_click and _exit_click.
mostCurrent._activity.AddMenuItem2("Remove Ads","Pro",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icopeq.png").getObject()));
mostCurrent._activity.AddMenuItem2("More Apps!","OtherApps",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"moreapps.png").getObject()));
mostCurrent._activity.AddMenuItem2("Exit","Exit",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exit.png").getObject()));
return "";
}
public static String  _timer1_tick() throws Exception{
// The timer is disabled first so it fires only once; then the splash views are hidden and the list
// screen is built.
_hidetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._unixicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_setupmainlayout();
return "";
}
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
_selectedposition = _position;
_selectedindex = _position;
// Builds an HTML page that shows the tapped row's asset image. The file name is lowercased and its
// spaces become %20, so "Lesson 1.PNG" becomes "lesson%201.png".
_currenturi = "<html><body><img  src='file:///android_asset/"+String.valueOf(_imagefiles.Get(_selectedposition)).toLowerCase().replace(" ","%20")+"'></img></body></html>";
anywheresoftware.b4a.keywords.Common.Log("URI:"+_currenturi);
_selectedtitle = String.valueOf(_lessonlabels.Get(_selectedposition));
// The page and title are kept in static fields before the webview activity is started.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("webview"));
return "";
}
public static String  _otherapps_click() throws Exception{
_currenturi = "market://search?q=pub:ExamplePublisher";
// Builds an ACTION_VIEW intent on a store search URI and starts it.
_otherappsintent.Initialize(_otherappsintent.ACTION_VIEW,_currenturi);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_otherappsintent.getObject()));
return "";
}
public static String  _pro_click() throws Exception{
_prourl = "market://details?id=com.example.guitarcourse";
// Builds an ACTION_VIEW intent on a store details URI and starts it.
_prointent.Initialize(_prointent.ACTION_VIEW,_prourl);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_prointent.getObject()));
return "";
}
}
