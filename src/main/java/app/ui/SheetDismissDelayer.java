/*
 * Closes a TuxSheet either at once or after the panel's dismiss duration. With a positive duration
 * it replaces any pending message 1 on the panel's dismissHandler with a new one that carries this
 * sheet, so repeated requests restart the delay instead of stacking. Otherwise it dismisses the
 * sheet directly.
 */
package app.ui;

import android.os.Message;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.tux.sheet.sheet.TuxSheet;

public final class SheetDismissDelayer implements SheetDismissListener9 {
    public final SilentSharePanel host;
    public final TuxSheet sheet;

    public SheetDismissDelayer(SilentSharePanel panel, TuxSheet tuxSheet) {
        this.host = panel;
        this.sheet = tuxSheet;
    }

    @Override
    public final void onDismissRequested(ShareChannel2 channel, GroupCheckBox checkBox) {
        long sharePanelDismissDuration = this.host.getSharePanelDismissDuration();
        // A duration of zero or less takes the immediate dismiss below.
        if (sharePanelDismissDuration > 0) {
            this.host.dismissHandler.removeMessages(1);
            BPEAHandler bPEAHandler = this.host.dismissHandler;
            Message message = new Message();
            TuxSheet tuxSheet = this.sheet;
            message.what = 1;
            message.obj = tuxSheet;
            ViewUtils5.sendMessageDelayed(bPEAHandler, message, sharePanelDismissDuration);
            return;
        }
        this.sheet.dismiss();
    }
}
