// B4A runtime (own code, written from its callers): modal dialogs, which run a nested message loop until answered.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing = false;
    private static AlertDialog visible;

    // Closes the open modal dialog, so that its loop ends (the activity is being paused).
    public static void dismiss(boolean pausing) {
        if (visible != null) {
            isDismissing = true;
            visible.dismiss();
        }
    }

    // Shows the dialog and handles the main thread's messages until it is dismissed.
    public static void showModal(AlertDialog dialog) {
        visible = dialog;
        dialog.show();
        try {
            while (dialog.isShowing()) {
                dispatchNext();
            }
        } finally {
            visible = null;
        }
    }

    // Handles the messages that are due now, and returns when none is left.
    public static void dispatchDue() {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        while (!queue.isIdle()) {
            dispatchNext();
        }
    }

    private static Method next;
    private static Method recycle;

    private static void dispatchNext() {
        try {
            if (next == null) {
                next = MessageQueue.class.getDeclaredMethod("next");
                next.setAccessible(true);
                recycle = Message.class.getDeclaredMethod("recycleUnchecked");
                recycle.setAccessible(true);
            }
            Message msg = (Message) next.invoke(Looper.getMainLooper().getQueue());
            msg.getTarget().dispatchMessage(msg);
            recycle.invoke(msg);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
