// STAND-IN for the phone library's device access: the device id is Android's id for this app on this device.
package anywheresoftware.b4a.phone;

import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class Phone {
    public static class PhoneId {
        public static String GetDeviceId() {
            return Settings.Secure.getString(BA.applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }
}
