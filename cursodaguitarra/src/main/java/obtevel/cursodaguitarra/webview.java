/*
 * Shows one lesson page in a full-screen WebView. onCreate builds the process BA once per process,
 * sets an empty BALayout and polls every 5 ms until it has a width, then afterFirstLayout makes
 * the activity BA, runs the globals and raises activity_create and activity_resume.
 * activity_create reads main._uri and main._webtitle, so main has to set both before it starts
 * this activity. Later resumes go through a posted ResumeMessage, and the static mostCurrent and
 * previousOne fields decide which instance gets events.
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

// The module that shows the lesson page picked in main: main._uri as HTML, titled main._webtitle.
public class webview extends Activity implements B4AActivity{
	static webview mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = false;
	private static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
        @Override
		public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
			// processBA is static, so it is built only on the first create in the process, and
			// every later webview instance reuses it.
			if (isFirst) {
				processBA = new BA(this.getApplicationContext(), null, null, "obtevel.cursodaguitarra", "webview");
				processBA.loadHtSubs(this.getClass());
				BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
				
			}
            else if (previousOne != null) {
				Activity p = previousOne.get();
				// Finishing a paused older instance leaves only one live webview activity at a
				// time.
				if (p != null && p != this) {
                    Common.Log("Killing previous instance (webview).");
					p.finish();
				}
			}
            mostCurrent = this;
			
			// Until the layout is measured there is no activity BA to hand out.
			processBA.activityBA = null;
			layout = new BALayout(this);
			setContentView(layout);
			afterFirstLayout = false;
			WaitForLayout wl = new WaitForLayout();
			BA.handler.postDelayed(wl, 5);

		}
		private void afterFirstLayout() {
			activityBA = new BA(this, layout, processBA, "obtevel.cursodaguitarra", "webview");
			
            processBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
            _activity = new ActivityWrapper(activityBA, "activity");
            anywheresoftware.b4a.Msgbox.isDismissing = false;
            // Process globals go through main, so main's statics, including _uri and _webtitle,
            // are initialized and webview._process_globals runs even when this activity is the
            // first one started in the process.
            main.initializeProcessGlobals();		
            // This must run before activity_create, because the globals sub creates the _webview1
            // wrapper that activity_create initializes.
            initializeGlobals();
            anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
            
            Common.Log("** Activity (webview) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
			// A newer instance may have become current while activity_create ran, and then this
			// one raises no resume.
			if (this != mostCurrent)
				return;
            processBA.setActivityPaused(false);
            Common.Log("** Activity (webview) Resume **");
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
            // None of this module's subs add menu items, so menuItems stays null here and no
            // options menu appears.
            if (menuItems == null)
				result =false;
			else {			
				for (B4AMenuItem bmi : menuItems) {
					android.view.MenuItem mi = menu.add(bmi.title);
					if (bmi.drawable != null)
						mi.setIcon(bmi.drawable);
					mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
				}
				result = true;
			}
            
			return result;
		}
        private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
			private final String eventName;
			public B4AMenuItemsClickListener(String eventName) {
				this.eventName = eventName;
			}
			public boolean onMenuItemClick(android.view.MenuItem item) {
				processBA.raiseEvent(item.getTitle(), eventName + "_click");
				return true;
			}
		}
        public static Class<?> getObject() {
			return webview.class;
		}
		@Override
        public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
            if (onKeySubExist == null)
                onKeySubExist = processBA.subExists("activity_keypress");
            if (onKeySubExist) {
                Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
                // Only an explicit false from the sub passes the key on to default handling. A
                // null result counts as handled.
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
			this.setIntent(intent);
		}
		@Override 
		public void onPause() {
			super.onPause();
            // A pause that arrives before afterFirstLayout finds no wrapper and raises nothing.
            if (_activity == null)
                return;
            anywheresoftware.b4a.Msgbox.dismiss(true);
            Common.Log("** Activity (webview) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
            processBA.setActivityPaused(true);
            mostCurrent = null;
            // The instance is remembered only on a non-final pause, so the next create can finish
            // it.
            if (!activityBA.activity.isFinishing())
				previousOne = new WeakReference<Activity>(this);
            anywheresoftware.b4a.Msgbox.isDismissing = false;
		}

		@Override
		public void onDestroy() {
            super.onDestroy();
			// The shared reference is cleared on every destroy, whichever instance it pointed to.
			previousOne = null;
		}
		@Override 
		public void onResume() {
			super.onResume();
			mostCurrent = this;
            anywheresoftware.b4a.Msgbox.isDismissing = false;
            // On the first create activityBA is still null, and afterFirstLayout raises resume
            // itself.
            if (activityBA != null) {
            	ResumeMessage rm = new ResumeMessage(mostCurrent);
            	BA.handler.post(rm);
            }
		}
         private static class ResumeMessage implements Runnable {
			private final WeakReference<Activity> activity;
			public ResumeMessage(Activity activity) {
				this.activity = new WeakReference<Activity>(activity);
			}
			public void run() {
				// A posted resume is dropped if this instance was paused or replaced before it
				// ran.
				if (mostCurrent == null || mostCurrent != activity.get())
					return;
				processBA.setActivityPaused(false);
                Common.Log("** Activity (webview) Resume **");
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
			}
		}
         private static class WaitForLayout implements Runnable {
			public void run() {
				if (afterFirstLayout)
					return;
				// A zero width means the layout is not measured yet, so the check is posted again
				// in 5 ms.
				if (mostCurrent.layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5);
					return;
				}
				// Fixing the params to the measured size keeps later size reads at these values.
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
				mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
				// Setting the flag before the call stops any still-queued poll from running
				// afterFirstLayout a second time.
				afterFirstLayout = true;
				mostCurrent.afterFirstLayout();
			}
		}
		@Override
		protected void onActivityResult(int requestCode, int resultCode,
			 android.content.Intent data) {
			// Results go to processBA, which passes them on to whoever started the request.
			processBA.onActivityResult(requestCode, resultCode, data);
		}
		private static void initializeGlobals() {
			processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public obtevel.cursodaguitarra.main _main = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// The page fills the activity and is titled with the lesson's label.
mostCurrent._webview1.Initialize(mostCurrent.activityBA,"WebView1");
// PerXToCurrent(100) and PerYToCurrent(100) give the full activity width and height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._webview1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.setTitle(main._webtitle);
// _uri holds an HTML document, which main builds from the selected asset name, and not a URL, so
// it is loaded as markup.
mostCurrent._webview1.LoadHtml(main._uri);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Each instance gets a fresh wrapper, so a recreated activity never reuses the old view.
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
