// STAND-IN for a licence server (none can be reached or had here): every check is refused.
// CheckAccess raises <event>_dontallow; the variable handed to SetVariableAndValue is never set.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class LicenseCheckerWrapper {
    private String eventName;

    public void Initialize(String eventName, String deviceId, String publicKey, byte[] salt) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    // An allowed check would set this variable of the module; a refusing server never does.
    public void SetVariableAndValue(String variable, String value) {
    }

    // The answer comes later, as a server's would.
    public void CheckAccess(final BA ba) {
        BA.handler.post(() -> ba.raiseEvent(null, eventName + "_dontallow"));
    }
}
