// B4A runtime (own code, written from its callers): the Activity object of a module: its panel, layouts and menu.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Field;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    // Inflates res/layout/<name lower-cased>.xml into the panel and binds each view whose android:tag
    // is x to the module's field _x.
    public void LoadLayout(String name, BA ba) throws ReflectiveOperationException {
        int id = ba.context.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", ba.packageName);
        if (id == 0) {
            throw new RuntimeException("Layout not found: " + name);
        }
        BALayout panel = getObject();
        int first = panel.getChildCount();
        LayoutInflater.from(ba.context).inflate(id, panel, true);
        for (int i = first; i < panel.getChildCount(); i++) {
            View view = panel.getChildAt(i);
            if (view.getTag() instanceof String) {
                Field field = ba.activity.getClass().getField("_" + ((String) view.getTag()).toLowerCase(BA.cul));
                @SuppressWarnings("unchecked")
                ViewWrapper<View> wrapper = (ViewWrapper<View>) field.getType().getDeclaredConstructor().newInstance();
                wrapper.setObject(view);
                field.set(ba.activity, wrapper);
            }
        }
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void AddMenuItem2(String title, String eventName, Bitmap bitmap) {
        BitmapDrawable icon = bitmap == null ? null : new BitmapDrawable(ba.context.getResources(), bitmap);
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, icon, eventName));
        ba.activity.invalidateOptionsMenu();
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }

    public void Finish() {
        ba.activity.finish();
    }
}
