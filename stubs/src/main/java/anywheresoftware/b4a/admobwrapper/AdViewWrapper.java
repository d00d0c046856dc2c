// STAND-IN for the AdMob ad banner (an ad service, not rebuilt here): a plain grey box of the size given.
// LoadAd reaches no ad network, so it reports through <event>_failedtoreceivead that no ad came.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventName, String publisherId) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        View box = new View(ba.context);
        box.setBackgroundColor(0xFF808080);
        setObject(box);
    }

    public void LoadAd() {
        BA.handler.post(() -> ba.raiseEvent(getObject(), eventName + "_failedtoreceivead", "No ad network (stand-in)"));
    }
}
