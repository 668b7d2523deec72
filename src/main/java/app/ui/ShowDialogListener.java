/*
 * When the dialog is shown, records a show event for the stored source and flag through
 * PushSettingTracker.
 */
package app.ui;

import android.content.DialogInterface;

public final class ShowDialogListener implements DialogInterface.OnShowListener {
    public final PushSettingTracker host;
    public final boolean flag;
    public final ExchangeSource source;
    
    public ShowDialogListener(PushSettingTracker host, ExchangeSource source, boolean flag) {
        this.host = host;
        this.source = source;
        this.flag = flag;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // getClass() throws NullPointerException on a null host before tracking, even though
        // trackShow itself is static.
        host.getClass();
        PushSettingTracker.trackShow(source, null, flag);
    }
}
