/*
 * A full-window dialog that forwards cancel settings and creation to a DialogCallback3 and lets it
 * build every content view. Each setContentView overload funnels through createContentView, which
 * clears the arguments that overload does not supply.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class ShareBottomDialog extends BaseDialog4 {
    /**
     * Receives the forwarded events and builds the content views; set once in the constructor.
     */
    public final DialogCallback3 callback;

    public ShareBottomDialog(Context context, DialogCallback3 callback, int theme) {
        super(context, theme);
        this.callback = callback;
        requestDialogFeature(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Clears FLAG_TRANSLUCENT_STATUS, sets FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, then makes
            // the window match its parent in both directions.
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            window.setLayout(-1, -1);
        }
        callback.onDialogShow(this);
    }

    @Override
    public final void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        callback.onCancelableChanged(cancelable);
    }

    @Override
    public final void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
        callback.onCanceledOnTouchOutsideChanged(canceledOnTouchOutside);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(createContentView(this, 0, view, null, 5));
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(createContentView(this, layoutResID, null, null, 6));
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(createContentView(this, 0, view, params, 1));
    }

    public static View createContentView(ShareBottomDialog dialog, int layoutRes,
                                         View contentView, ViewGroup.LayoutParams lp, int flags) {
        // Bit 1 clears layoutRes, bit 2 the view, bit 4 the params: setContentView(View) passes 5
        // and keeps only the view, setContentView(int) passes 6 and keeps only the resource, and
        // the two-argument overload passes 1, keeping view and params.
        if ((flags & 1) != 0) layoutRes = 0;
        if ((flags & 2) != 0) contentView = null;
        if ((flags & 4) != 0) lp = null;
        DialogCallback3 cb = dialog.callback;
        ThemedContext ctx = PanelContextFactory.create(dialog.getContext());
        return cb.createContentView(dialog, layoutRes, contentView, lp, ctx);
    }
}
