// Test helpers: start an app's module under Robolectric as a new process, and read what its screen shows.
package apptest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public final class Robo {
    private Robo() {
    }

    // The modules' once-per-process flags as a new process has them (Robolectric keeps statics between tests).
    public static void newProcess(Class<?>... modules) throws ReflectiveOperationException {
        for (Class<?> module : modules) {
            set(module, "isFirst", true);
            if (!module.getSimpleName().equals("webview")) {
                set(module, "processGlobalsRun", false);
            }
        }
    }

    private static void set(Class<?> module, String name, boolean value) throws ReflectiveOperationException {
        Field f = module.getDeclaredField(name);
        f.setAccessible(true);
        f.setBoolean(null, value);
    }

    public static <T extends Activity> ActivityController<T> start(Class<T> module, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(module, intent).setup();
        idle(0);
        return c;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(millis, 10)));
    }

    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // Each row as its texts joined by " | ".
    public static List<String> rows(Activity activity) {
        ListView list = find(activity.getWindow().getDecorView(), ListView.class);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
            List<String> texts = new ArrayList<>();
            for (int j = 0; j < row.getChildCount(); j++) {
                if (row.getChildAt(j) instanceof TextView) {
                    texts.add(((TextView) row.getChildAt(j)).getText().toString());
                }
            }
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    public static void tap(Activity activity, int position) {
        ListView list = find(activity.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    public static RoboMenu menu(Activity activity) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    public static void clickMenu(Activity activity, String title) {
        ((RoboMenuItem) menu(activity).findMenuItem(title)).click();
    }

    public static long logged(String text) {
        return ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.contains(text)).count();
    }

    // Prints the title, the list rows and the menu, and writes the screen as a PNG (under GraphicsMode NATIVE).
    public static void show(Activity activity, String png) throws Exception {
        System.out.println("Title: " + activity.getTitle());
        if (find(activity.getWindow().getDecorView(), ListView.class) != null) {
            rows(activity).forEach(r -> System.out.println("Row: " + r));
        }
        RoboMenu menu = menu(activity);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu: " + menu.getItem(i).getTitle());
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(shot));
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }
}
