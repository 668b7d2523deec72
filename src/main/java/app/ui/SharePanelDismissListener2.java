/*
 * Dismisses a share sheet, either at once or after the host's dismiss duration. A positive delay
 * posts a what=1 message carrying the sheet to the host's handler; zero or a negative delay
 * dismisses immediately.
 */
package app.ui;

import android.os.Message;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.tux.sheet.sheet.TuxSheet;

public final class SharePanelDismissListener2 implements SheetDismissListener9 {

    public SharePanelDismissListener2(SilentSyncShareView silentShareView, TuxSheet tuxSheet) {
        this.host = silentShareView;
        this.sheet = tuxSheet;
    }

    @Override
    public final void onDismissRequested(final SaveTarget saveTarget, GroupCheckBox groupCheckBox) {
        long delayMillis = host.getSharePanelDismissDuration();
        if (delayMillis > 0L) {
            // Removing pending what=1 messages first means repeated requests restart the delay
            // rather than queueing several dismiss messages.
            host.handler.removeMessages(1);
            final BPEAHandler handler = host.handler;
            Message message = new Message();
            TuxSheet tuxSheet = sheet;
            message.what = 1;
            message.obj = tuxSheet;
            ViewUtils5.sendMessageDelayed(handler, message, delayMillis);
        } else {
            sheet.dismiss();
        }
    }

    public final SilentSyncShareView host;
    public final TuxSheet sheet;
}
