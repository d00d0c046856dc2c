// B4A runtime (own code, written from its callers): a WebView that shows HTML with the assets as its base.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
    public void Initialize(BA ba, String eventName) {
        WebView web = new WebView(ba.context);
        web.getSettings().setAllowFileAccess(true);
        setObject(web);
    }

    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }
}
