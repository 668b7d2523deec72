/*
 * LiveData observer shared through INSTANCE. When the observed value equals 1 it hides the
 * notice-count tab badge proxy, but only if that proxy is showing. A value that is not a Number
 * throws ClassCastException, and a null value throws NullPointerException.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class ShowStateObserver<T> implements Observer {
    public static final ShowStateObserver INSTANCE;

    @Override
    public final void onChanged(Object value) {
        if (((Number)value).intValue() == 1) {
            NoticeCountTabBadgePresentProxy proxy = NoticeCountTabBadgePresentProxy.INSTANCE;
            // The isShowing check makes repeated values of 1 harmless, because hide is only called
            // on a visible badge.
            if (proxy.isShowing()) {
                proxy.hide();
            }
        }

    }

    static {
        ShowStateObserver instance = new ShowStateObserver();
        INSTANCE = instance;
    }

}
