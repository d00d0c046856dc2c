// B4A runtime (own code, written from its callers): an Intent made of an action and a URI.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

public class IntentWrapper {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;
    private Intent intent;

    public void Initialize(String action, String uri) {
        intent = uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri));
    }

    public Intent getObject() {
        return intent;
    }
}
