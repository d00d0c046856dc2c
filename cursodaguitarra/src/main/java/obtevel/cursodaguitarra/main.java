/*
 * Runs a screen on the B4A runtime. Android lifecycle callbacks become named events
 * (activity_create, activity_resume, activity_pause, key and menu clicks) that the shared static
 * processBA sends to the underscore-prefixed handlers below. Creation has two stages: onCreate
 * installs an empty layout, and WaitForLayout polls until that layout is measured, after which
 * afterFirstLayout builds the per-activity BA, runs the globals and raises create and resume. On
 * the first creation in a process, the create handler starts a licence check and shows a splash
 * for five seconds; Timer1 then calls _sigueinicio, which fills a list with one row per collected
 * asset image. Tapping a row stores a page URI and a title in statics and starts the webview
 * activity.
 */
package obtevel.cursodaguitarra;

import android.app.Activity;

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
	 * The instance that last ran onCreate or onResume; onPause clears it. The static handlers
	 * reach views only through this field, so they need it set.
	 */
	static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout. Each onCreate resets it, so each new
	 * instance waits for its own measure.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised. It decides whether
	 * onCreate builds processBA, and it is passed to the create handler as firstTime.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that process statics are set up only once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher shared by every instance and by the static handlers; only the
	 * first onCreate builds it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = false;
	private static final boolean includeTitle = true;
    /**
     * onPause sets this when the instance is not finishing, so the next onCreate can finish that
     * leftover instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null means not looked up yet. onKeyDown asks processBA once whether activity_keypress exists
     * and caches the answer here.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
        @Override
		public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
			// Only the first creation builds processBA and loads the table of event handlers from
			// this class; later creations reuse both.
			if (isFirst) {
				processBA = new BA(this.getApplicationContext(), null, null, "obtevel.cursodaguitarra", "main");
				processBA.loadHtSubs(this.getClass());
				BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
				
			}
            else if (previousOne != null) {
				Activity p = previousOne.get();
				if (p != null && p != this) {
                    Common.Log("Killing previous instance (main).");
					p.finish();
				}
			}
            mostCurrent = this;
			
			// Drops the link to the previous instance's BA; afterFirstLayout sets it to the new
			// one.
			processBA.activityBA = null;
			layout = new BALayout(this);
			setContentView(layout);
			// Views have no size yet at this point, so the create event waits: WaitForLayout runs
			// after 5 ms and repeats until the layout is measured.
			afterFirstLayout = false;
			WaitForLayout wl = new WaitForLayout();
			BA.handler.postDelayed(wl, 5);

		}
		/**
		 * Second creation stage, run once per instance by WaitForLayout. The activity BA and its
		 * wrapper must exist before the globals and handlers that use them, and process globals
		 * run before activity globals.
		 */
		private void afterFirstLayout() {
			activityBA = new BA(this, layout, processBA, "obtevel.cursodaguitarra", "main");
			
            // Held through a weak reference, so the process BA does not keep a finished instance
            // reachable.
            processBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
            _activity = new ActivityWrapper(activityBA, "activity");
            anywheresoftware.b4a.Msgbox.isDismissing = false;
            initializeProcessGlobals();		
            initializeGlobals();
            anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
            
            Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
            // isFirst becomes the handler's firstTime argument and is then cleared, so later
            // creations take the handler's other branch.
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
			// An instance that was replaced while the create handler ran gets no resume event.
			if (this != mostCurrent)
				return;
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
	        boolean result;
            // With no stored items, the method returns false and no menu is shown.
            if (menuItems == null)
				result =false;
			else {			
				for (B4AMenuItem bmi : menuItems) {
					android.view.MenuItem mi = menu.add(bmi.title);
					if (bmi.drawable != null)
						mi.setIcon(bmi.drawable);
					// Event names are lowercased to match handler names; for example, OtherApps
					// gives otherapps_click, which _otherapps_click handles.
					mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
				}
				result = true;
			}
            
			return result;
		}
        /**
         * Holds one event name per menu entry and raises eventName_click when that entry is
         * clicked.
         */
        private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
			private final String eventName;
			public B4AMenuItemsClickListener(String eventName) {
				this.eventName = eventName;
			}
			public boolean onMenuItemClick(android.view.MenuItem item) {
				// The item title is passed as the event sender; returning true marks the click as
				// handled.
				processBA.raiseEvent(item.getTitle(), eventName + "_click");
				return true;
			}
		}
        public static Class<?> getObject() {
			return main.class;
		}
		@Override
        public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
            // The lookup runs on the first key press only; later presses reuse the cached Boolean.
            if (onKeySubExist == null)
                onKeySubExist = processBA.subExists("activity_keypress");
            if (onKeySubExist) {
                Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
                // A handler that returns nothing (null) or true consumes the key. Only an explicit
                // false lets the default handling run, such as back closing the activity.
                if (res == null || res)
                    return true;
            }
            return super.onKeyDown(keyCode, event);
		}
        @Override
        public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
            if (onKeyUpSubExist == null)
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            if (onKeyUpSubExist) {
                Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (res == null || res)
                    return true;
            }
            return super.onKeyUp(keyCode, event);
        }
		@Override
		public void onNewIntent(android.content.Intent intent) {
			// Only stores the intent, so getIntent returns the newest one; no event is raised.
			this.setIntent(intent);
		}
		@Override 
		public void onPause() {
			super.onPause();
            // A pause that comes before afterFirstLayout has run has no wrapper yet, so no pause
            // event is raised.
            if (_activity == null)
                return;
            anywheresoftware.b4a.Msgbox.dismiss(true);
            Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            // The handler's argument tells it whether the activity is finishing (the user closed
            // it) or only being hidden.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
            processBA.setActivityPaused(true);
            // Clearing mostCurrent makes any pending ResumeMessage for this instance return
            // without raising resume.
            mostCurrent = null;
            // A hidden but live instance is remembered, so a new instance's onCreate can finish
            // it.
            if (!activityBA.activity.isFinishing())
				previousOne = new WeakReference<Activity>(this);
            anywheresoftware.b4a.Msgbox.isDismissing = false;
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
            anywheresoftware.b4a.Msgbox.isDismissing = false;
            if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            	// Resume is raised through a posted message rather than directly, and only after
            	// afterFirstLayout has created activityBA.
            	ResumeMessage rm = new ResumeMessage(mostCurrent);
            	BA.handler.post(rm);
            }
		}
         /**
          * Raises activity_resume later on the handler, but only if the instance it was made for
          * is still the current one when it runs. The weak reference keeps it from holding on to
          * the activity.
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
         /**
          * Polls every 5 ms until the layout reports a non-zero width, then runs the second
          * creation stage once.
          */
         private static class WaitForLayout implements Runnable {
			public void run() {
				if (afterFirstLayout)
					return;
				if (mostCurrent.layout.getWidth() == 0) {
					// layout not measured yet, try again shortly
					BA.handler.postDelayed(this, 5);
					return;
				}
				// Fixes the layout params to the measured pixel size before the create handler
				// positions views against getWidth and getHeight.
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
				mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
				// Set before the call, so any further run of this message returns at the first
				// check.
				afterFirstLayout = true;
				mostCurrent.afterFirstLayout();
			}
		}
		@Override
		protected void onActivityResult(int requestCode, int resultCode,
			 android.content.Intent data) {
			processBA.onActivityResult(requestCode, resultCode, data);
		}
		private static void initializeGlobals() {
			// Raises the globals event, which recreates the per-instance view wrappers (see
			// _globals) before the create handler loads a layout into them.
			processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.IntentWrapper _market = null;
/**
 * Starts as the market search address; each list tap replaces it with an HTML page for the chosen
 * image.
 */
public static String _uri = "";
public static String _webtitle = "";
public static int _upos = 0;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1 = null;
public static anywheresoftware.b4a.keywords.LayoutValues _lv = null;
/**
 * Asset names of the collected page images. Row i of the list, and the page opened by tapping it,
 * both use index i.
 */
public static anywheresoftware.b4a.objects.collections.List _bitmaps = null;
/**
 * Row titles, paired by index with the subtitles in _nombres2 and the images in _bitmaps.
 */
public static anywheresoftware.b4a.objects.collections.List _nombres = null;
public static anywheresoftware.b4a.objects.collections.List _nombres2 = null;
public static anywheresoftware.b4a.objects.collections.List _files = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _unixicon = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static int _seleccionado = 0;
public static anywheresoftware.b4a.objects.LicenseCheckerWrapper _lc = null;
public static String _publickey = "";
/**
 * Empty until the licence checker fills it; the tap handler reads a suffix of it.
 */
public static String _test1 = "";
/**
 * Static loop counter shared by both list-building loops.
 */
public static int _i = 0;
public webview _webview = null;
/**
 * Loads the layout and initializes the list on every creation. Only on the process's first
 * creation does it start the licence check and lay out the splash; later creations build the list
 * at once.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
_lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("Layout_Main",mostCurrent.activityBA);
mostCurrent._listview1.Initialize(mostCurrent.activityBA,"ListView1");
if (_firstTime) { 
// Because of the lc prefix, the checker's results arrive as the lc_allow, lc_dontallow and
// lc_error events. The device id, the public key and the byte string are passed as given.
_lc.Initialize("lc",anywheresoftware.b4a.phone.Phone.PhoneId.GetDeviceId(),_publickey,"SpacpfqOVfPRdJOJdx8C45vZl8dJDuQ5mk5JnOVQxGEDxr8zEiYcm2xwz7z5PGE8".getBytes("UTF8"));
_lc.SetVariableAndValue("test1","pBLXL60b2GTXs0pBn08S4aIvHG6nJlSC");
_lc.CheckAccess(processBA);
// splash screen shown until Timer1 fires
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Splash geometry comes from the activity size. With 720 by 1280 px, label3 is a 120 px column at
// the left; label4 starts at y 960 and is 320 high; imageview1 starts at x 120 and is 800 high and
// 1200 wide.
mostCurrent._label3.setTop((int) (0));
mostCurrent._label3.setLeft((int) (0));
mostCurrent._label3.setHeight(mostCurrent._activity.getHeight());
mostCurrent._label3.setWidth((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getWidth()/(double)6)));
mostCurrent._label4.setTop((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getHeight()/(double)8*6)));
mostCurrent._label4.setHeight((int) (mostCurrent._activity.getHeight()-mostCurrent._label4.getTop()));
mostCurrent._label4.setWidth(mostCurrent._activity.getHeight());
mostCurrent._label4.setLeft((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getWidth()/(double)6)));
mostCurrent._label2.setLeft((int) (0));
mostCurrent._label2.setWidth(_lv.Width);
mostCurrent._imageview1.setTop((int) (0));
mostCurrent._imageview1.setLeft((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getWidth()/(double)6)));
mostCurrent._imageview1.setHeight((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getHeight()/(double)8*5)));
mostCurrent._imageview1.setWidth((int) (mostCurrent._imageview1.getHeight()*1.5));
// label2 is a band one eighth of the height, starting at five eighths; at 1280 px it spans 800 to
// 960, under the image and above label4.
mostCurrent._label2.setTop((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getHeight()/(double)8*5)));
mostCurrent._label2.setHeight((int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._activity.getHeight()/(double)8)));
mostCurrent._label2.setLeft((int) (0));
mostCurrent._label2.setWidth(mostCurrent._activity.getWidth());
// The int cast truncates, e.g. a 100 px label gives 12. The icon then sits 2*padding after label3
// and is label2 height minus 2*padding, e.g. 76 px square at left 104.
int _padding = (int) (mostCurrent._label2.getHeight()/(double)8);
mostCurrent._unixicon.setLeft((int) (mostCurrent._label3.getLeft()+mostCurrent._label3.getWidth()+_padding+_padding));
mostCurrent._unixicon.setTop((int) (mostCurrent._label2.getTop()+_padding));
mostCurrent._unixicon.setHeight((int) (mostCurrent._label2.getHeight()-_padding-_padding));
mostCurrent._unixicon.setWidth(mostCurrent._unixicon.getHeight());
mostCurrent._label1.setTop(mostCurrent._label2.getTop());
mostCurrent._label1.setHeight(mostCurrent._label2.getHeight());
// label1 fills the band to the right of the icon. At 720 by 1280 the padding is 20 and the icon is
// 120 square at left 160, so label1 starts at 280 and is 720 - 120 - 120 = 480 wide.
mostCurrent._label1.setLeft((int) (mostCurrent._unixicon.getLeft()+mostCurrent._unixicon.getWidth()));
mostCurrent._label1.setWidth((int) (mostCurrent._activity.getWidth()-mostCurrent._unixicon.getWidth()-mostCurrent._label3.getWidth()));
// The image and title lists are filled during the splash, so they are ready when Timer1 builds the
// list.
_gettext();
// Timer1 fires after 5000 ms, and its tick handler disables it, so the splash ends once.
_timer1.Initialize(processBA,"Timer1",(long) (5000));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
// Later creations in the same process skip the licence check and the splash, and reuse the statics
// that _gettext already filled.
_sigueinicio();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// The licence is checked again on every resume, so a refusal at any resume finishes the activity
// through lc_dontallow.
_lc.CheckAccess(processBA);
mostCurrent._listview1.Invalidate();
return "";
}
public static String  _exit_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Rebuilds three lists: Initialize starts each list empty, then the page images come from the
 * asset listing and the titles from fixed text.
 */
public static String  _gettext() throws Exception{
_bitmaps.Initialize();
_nombres.Initialize();
_nombres2.Initialize();
String _f = "";
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirAssets());
{
final double step = 1;
// Counting loop over the listing; with no assets the limit is -1 and the body never runs.
final double limit = (double) (_files.getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = (int) (((double)(0 + _i) + step))) {
// Lets pending UI messages be handled between files.
anywheresoftware.b4a.keywords.Common.DoEvents();
_f = String.valueOf(_files.Get(_i));
anywheresoftware.b4a.keywords.Common.Log("f:"+_f);
// Only names ending in .png, in any letter case, are kept; for example, Page1.PNG passes, while a
// .jpg never does.
if (_f.toLowerCase().endsWith(".png")) { 
// skip the app's own icons and backgrounds
if ((_f).equals("fondo.jpg") == false && (_f).equals("guitaricon.jpg") == false && (_f).equals("exit.png") == false && (_f).equals("background.png") == false && (_f).equals("guitaricon.png") == false && (_f).equals("moreapps.png") == false) { 
_bitmaps.Add((Object)(_f));
// Collection stops once the list grows past 50 names: the 51st name is added, the size becomes 51,
// and the loop breaks, so at most 51 images are kept.
if (_bitmaps.getSize()>50) { 
if (true) break;
 };
 };
 };
 }
};
// Titles and subtitles are added as pairs, one pair per row and 38 in all. The first pair is the
// index row, so row 1 is lesson 01.
_nombres.Add((Object)("CURSO DA GUITARRA"));
_nombres2.Add((Object)("Indice"));
_nombres.Add((Object)("Lição 01"));
_nombres2.Add((Object)("Introdução ao Curso"));
_nombres.Add((Object)("Lição 02"));
_nombres2.Add((Object)("Estrutura da Guitarra (I)"));
_nombres.Add((Object)("Lição 02"));
_nombres2.Add((Object)("Estrutura da Guitarra (II)"));
_nombres.Add((Object)("Lição 02"));
_nombres2.Add((Object)("Estrutura da Guitarra (III)"));
_nombres.Add((Object)("Lição 03"));
_nombres2.Add((Object)("A Posição (I)"));
_nombres.Add((Object)("Lição 03"));
_nombres2.Add((Object)("A Posição (II)"));
_nombres.Add((Object)("Lição 04"));
_nombres2.Add((Object)("Afinação (I)"));
_nombres.Add((Object)("Lição 04"));
_nombres2.Add((Object)("Afinação (II)"));
_nombres.Add((Object)("Lição 05"));
_nombres2.Add((Object)("Leitura de Notas e Acordes"));
_nombres.Add((Object)("Lição 06"));
_nombres2.Add((Object)("O Diapasão (I)"));
_nombres.Add((Object)("Lição 06"));
_nombres2.Add((Object)("O Diapasão (II)"));
_nombres.Add((Object)("Lição 06"));
_nombres2.Add((Object)("O Diapasão (III)"));
_nombres.Add((Object)("Lição 07"));
_nombres2.Add((Object)("A Partitura - Estrutura e Passos (I)"));
_nombres.Add((Object)("Lição 07"));
_nombres2.Add((Object)("A Partitura - Estrutura e Passos (II)"));
_nombres.Add((Object)("Lição 07"));
_nombres2.Add((Object)("A Partitura - Estrutura e Passos (III)"));
_nombres.Add((Object)("Lição 08"));
_nombres2.Add((Object)("A Partitura - Simbologia (I)"));
_nombres.Add((Object)("Lição 08"));
_nombres2.Add((Object)("A Partitura - Simbologia (II)"));
_nombres.Add((Object)("Lição 09"));
_nombres2.Add((Object)("A Mão Direita (I)"));
_nombres.Add((Object)("Lição 09"));
_nombres2.Add((Object)("A Mão Direita (II)"));
_nombres.Add((Object)("Lição 10"));
_nombres2.Add((Object)("Técnica da Palheta"));
_nombres.Add((Object)("Lição 11"));
_nombres2.Add((Object)("Exercício Cromático (I)"));
_nombres.Add((Object)("Lição 11"));
_nombres2.Add((Object)("Exercício Cromático (II)"));
_nombres.Add((Object)("Lição 11"));
_nombres2.Add((Object)("Exercício Cromático (III)"));
_nombres.Add((Object)("Lição 12"));
_nombres2.Add((Object)("Primeira posição (I)"));
_nombres.Add((Object)("Lição 12"));
_nombres2.Add((Object)("Primeira posição (II)"));
_nombres.Add((Object)("Lição 13"));
_nombres2.Add((Object)("A Escala de Do Maior (I)"));
_nombres.Add((Object)("Lição 13"));
_nombres2.Add((Object)("A Escala de Do Maior (II)"));
_nombres.Add((Object)("Lição 14"));
_nombres2.Add((Object)("A Primeira Melodia"));
_nombres.Add((Object)("Lição 15"));
_nombres2.Add((Object)("Primeiro Acorde"));
_nombres.Add((Object)("Lição 16"));
_nombres2.Add((Object)("Acordes Básicos (I)"));
_nombres.Add((Object)("Lição 16"));
_nombres2.Add((Object)("Acordes Básicos (II)"));
_nombres.Add((Object)("Lição 17"));
_nombres2.Add((Object)("Círculo Harmónico do Dó (I)"));
_nombres.Add((Object)("Lição 17"));
_nombres2.Add((Object)("Círculo Harmónico do Dó (II)"));
_nombres.Add((Object)("Lição 18"));
_nombres2.Add((Object)("Arpejos (I)"));
_nombres.Add((Object)("Lição 18"));
_nombres2.Add((Object)("Arpejos (II)"));
_nombres.Add((Object)("Lição 19"));
_nombres2.Add((Object)("Acordes com Cravelha (I)"));
_nombres.Add((Object)("Lição 19"));
_nombres2.Add((Object)("Acordes com Cravelha (II)"));
anywheresoftware.b4a.keywords.Common.Log("Cargadas "+BA.NumberToString(_bitmaps.getSize())+" imagenes");
return "";
}
/**
 * Process statics of this screen and of the webview screen are set up once per process. A checked
 * exception from either is rethrown unchecked, which ends the creation stage.
 */
public static void  initializeProcessGlobals() {
 if (!processGlobalsRun) {
 processGlobalsRun = true;
	try {
		main._process_globals();
webview._process_globals();
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
 }
}
/**
 * Per-instance view wrappers are recreated for every new activity, so no wrapper is shared with a
 * replaced instance; LoadLayout then fills them from the layout.
 */
public static String  _globals() throws Exception{
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
_i = 0;
mostCurrent._bitmap1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._unixicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * An allowed result only logs; no UI change follows it here.
 */
public static String  _lc_allow() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Allow");
return "";
}
/**
 * On a refused result, a long toast is shown and then the activity finishes.
 */
public static String  _lc_dontallow() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("DontAllow");
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Not Licensed. Closing",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
return "";
}
/**
 * Any checker error is handled like a refusal, with the error text logged.
 */
public static String  _lc_error(String _error1) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("error: "+_error1);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("License Error. Closing",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
return "";
}
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
// test1 is filled in by the license checker when access is allowed
if ((_test1.substring((int) (15)).toLowerCase()).equals("bn08s4aivhg6njlsc") == false) { 
anywheresoftware.b4a.keywords.Common.Log("DontAllow2.");
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Closing application.",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
 };
// Both statics hold the tapped row index.
_seleccionado = _position;
_upos = _position;
_uri = "<html><body><img  src='file:///android_asset/"+String.valueOf(_bitmaps.Get(_seleccionado)).toLowerCase().replace(" ","%20")+"'></img></body></html>";
anywheresoftware.b4a.keywords.Common.Log("URI:"+_uri);
// The title comes from _nombres at the same index, so row 1 gives Lição 01 rather than the
// subtitle.
_webtitle = String.valueOf(_nombres.Get(_position));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"webview");
return "";
}
public static String  _otherapps_click() throws Exception{
// Starts the view intent that _sigueinicio prepared for the market search address.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_market.getObject());
return "";
}
/**
 * Sets every process static to its starting value; initializeProcessGlobals runs it once per
 * process.
 */
public static String  _process_globals() throws Exception{
_market = new anywheresoftware.b4a.objects.IntentWrapper();
_uri = "";
// The empty value from the line above is replaced at once; _uri becomes page HTML only after a
// tap.
_uri = "market://search?q=pub:ExamplePublisher";
_webtitle = "";
_upos = 0;
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
_bitmaps = new anywheresoftware.b4a.objects.collections.List();
_nombres = new anywheresoftware.b4a.objects.collections.List();
_nombres2 = new anywheresoftware.b4a.objects.collections.List();
_files = new anywheresoftware.b4a.objects.collections.List();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_seleccionado = 0;
_lc = new anywheresoftware.b4a.objects.LicenseCheckerWrapper();
_publickey = "";
_publickey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxzbB4kf2XMLtFX9yKntIo+fyptAlVheCNq9VktNZJJgrY3r0EIy3z9qUkoPi28o/R/AROo7umlO6B6o/8Hy9wgpDazhRdKq9nUqGYKUDWumGjjy8Z3ZROiQrt2hY6klAsGrstS53lUv9neBeZBHkE1GePa65mRMMWdsGz9JUQB/GEEtXY/cjZuQ5R7KQlZYJiI/egCzWff5fVb+zTTagxjmbaGJ58ifjMAZ/VJG0tEQUnPwRqx7f3cBaXa7Flh0+INekdwtjJ6Aig01F6oWMQE9ouQnwDA8GDJfKD+IDTd8B00rcQHpmYyvThemFESA+EZ4WaIPGCNY507MzfyoWJQIDAQAB";
_test1 = "";
return "";
}
/**
 * Builds the list screen: reloads the layout, adds the list across 100 percent of the width and
 * the full height, hides the splash views, then styles and fills the two-line rows.
 */
public static String  _sigueinicio() throws Exception{
mostCurrent._activity.LoadLayout("Layout_Main",mostCurrent.activityBA);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._listview1.getObject()),(int) (0),(int) (0),(int) (1*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),mostCurrent._activity.getHeight());
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._unixicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listview1.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listview1.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Row geometry in dip: each row is 55 high, the title is 20 high near the top, and the subtitle is
// 30 high starting at 31, so both fit inside the row.
mostCurrent._listview1.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTop((int) (10));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextSize((float) (14));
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
// A single 50 by 50 dip sample of the guitar icon is loaded once and reused as the picture on
// every row.
mostCurrent._bitmap1.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"guitaricon.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
{
final double step = 1;
// One row per collected image. The title and subtitle at the same index come from _nombres and
// _nombres2, so every index up to the size of _bitmaps minus one needs a pair there; 38 pairs
// exist.
final double limit = _bitmaps.getSize()-1;
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = (int) (((double)(0 + _i) + step))) {
anywheresoftware.b4a.keywords.Common.Log("Bitmaps.Get("+BA.NumberToString(_i)+"):"+BA.ObjectToString(_bitmaps.Get(_i)));
mostCurrent._listview1.AddTwoLinesAndBitmap(String.valueOf(_nombres.Get(_i)),String.valueOf(_nombres2.Get(_i)),(android.graphics.Bitmap)(mostCurrent._bitmap1.getObject()));
 }
};
// Prepared for the More Apps! item. The two menu items below raise otherapps_click and exit_click.
_market.Initialize(_market.ACTION_VIEW,"market://search?q=pub:ExamplePublisher");
mostCurrent._activity.AddMenuItem2("More Apps!","OtherApps",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"moreapps.png").getObject()));
mostCurrent._activity.AddMenuItem2("Exit","Exit",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exit.png").getObject()));
return "";
}
/**
 * Ends the splash: the timer is disabled first so it fires only once, then the splash views are
 * hidden and the list is built.
 */
public static String  _timer1_tick() throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._unixicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_sigueinicio();
return "";
}
}
