// B4A runtime (own code, written from its callers): text gravity values, as Android's.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int LEFT = android.view.Gravity.LEFT;
}
