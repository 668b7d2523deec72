/*
 * Standard global popup task, registered under "91" with fixed priority 400, that builds the
 * save-login-info dialog for a host activity. createPopup prepares DialogFlag2, builds the dialog
 * from the stored show count plus one and records it as shown, without sending the show report
 * that GlobalSaveInfoPopup sends. showRootView then finds the view the popup is anchored to.
 */
package app.ui;

import android.view.View;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@PopupKey("91")
public final class SaveInfoPopup extends GlobalStandardPopupTask {
    public final HostActivity host;
    public final Function0<Unit> onConfirm;
    public final int priority;
    public final String tag;

    public SaveInfoPopup(HostActivity c, String str, Function0<Unit> function0) {
        this.host = c;
        this.tag = str;
        this.onConfirm = function0;
        this.priority = 400;
    }

    @Override
    public final Object createPopup(PopupRequest rd) {
        DialogFlag2.INSTANCE.getClass();
        DialogFlag2.prepare();
        CoinTaskDialog dialog = DialogFlag2.createDialog(DialogFlag2.getPreferences().getInt("key_show_count", 0) + 1, this.host, this.tag, this.onConfirm);
        DialogFlag2.onShown();
        return dialog;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final PopupRequest createRequest() {
        HostActivity c = this.host;
        return new PopupRequest(c, c, null);
    }

    @Override
    public final View showRootView(Object obj, PopupRequest rd) {
        // The popup object is expected to be a DialogHolder5. A dialog that has no window yet
        // gives a null root view.
        Window window = ((DialogHolder5) obj).getDialog().getWindow();
        if (window != null) {
            return window.getDecorView();
        }
        return null;
    }
}
