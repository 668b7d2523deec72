/*
 * A ChatNoticeView that holds a context and an optional sheet, and forwards dismissal and listener
 * registration to its ListenerDispatcher2. dismiss only notifies listeners and leaves the sheet
 * field untouched.
 */
package app.ui;

import android.content.Context;

import com.bytedance.tux.sheet.sheet.TuxSheet;

public final class SheetListenerHost implements ChatNoticeView {
    public final Context context;
    public final ListenerDispatcher2 listeners = new ListenerDispatcher2();

    /**
     * Starts as null and is never assigned within this class.
     */
    public TuxSheet sheet;

    public SheetListenerHost(Context context) {
        this.context = context;
    }

    @Override
    public void dismiss() {
        listeners.dismiss();
    }

    @Override
    public void addDismissListener(ChangeListener3 listener) {
        listeners.addDismissListener(listener);
    }

    @Override
    public void removeDismissListener(ChangeListener3 listener) {
        listeners.removeDismissListener(listener);
    }
}
