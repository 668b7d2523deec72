/*
 * Handles instant messages for a live studio monitor fragment and reacts to two message kinds. A
 * control message with action 3 or 4 makes the fragment leave and then exit the monitor with the
 * reason "end_live". An operate toast message is tracked, and its text is localized and formatted.
 * The result is then shown on the fragment either at once or after the message's delay on the main
 * looper. Delivery is synchronous under a fixed business tag.
 */
package app.ui;

import app.lambda.StudioMonitorRunnable;

import android.os.Looper;
import android.text.Spannable;
import android.text.TextUtils;

import com.bytedance.android.livesdk.broadcast.livestudio.LiveStudioMonitorFragment;
import com.bytedance.android.livesdk.model.message.ControlMessage;
import com.bytedance.android.livesdk.model.message.OperateToastMessage;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

public final class StudioMonitorMessageListener implements OnIMMessageListener {
    public final LiveStudioMonitorFragment fragment;

    @Override
    public final String messageListenerBizTag() {
        return "LiveStudioMonitorFragment";
    }

    @Override
    public final IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    public StudioMonitorMessageListener(LiveStudioMonitorFragment liveStudioMonitorFragment) {
        fragment = liveStudioMonitorFragment;
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        // The two type checks are separate ifs rather than else branches, so a message matching
        // both would run both blocks.
        if (iMessage instanceof ControlMessage) {
            int i = ((ControlMessage) iMessage).action;
            if (i == 3 || i == 4) {
                fragment.leaveMonitor();
                fragment.exitMonitor("end_live");
            }
        }
        if (iMessage instanceof OperateToastMessage) {
            LiveStudioMonitorFragment liveStudioMonitorFragment = fragment;
            OperateToastMessage operateToastMessage = (OperateToastMessage) iMessage;
            // Text that cannot be displayed is reported as characterParsingError and is never
            // tracked as shown or displayed.
            if (!operateToastMessage.supportDisplayText()) {
                CapsuleMessageTracker.trackError(operateToastMessage, "characterParsingError");
                return;
            }
            CapsuleMessageTracker.trackShow(operateToastMessage);
            Text text = operateToastMessage.baseMessage.displayText;
            String str = text.defaultPattern;
            String patternKey = text.key;
            String localized;
            // A null or empty key skips the cache lookup and leaves localized null, so the default
            // pattern is formatted instead.
            if (!TextUtils.isEmpty(patternKey)) {
                TextPatternCache.getInstance();
                localized = TextPatternCache.lookup(patternKey);
            } else {
                localized = null;
            }

            // Falls back to the default pattern when no localized text was found
            Spannable format = TextFormatter4.format(!TextUtils.isEmpty(localized) ? localized : str, text, null);
            // Example: a delay of 0 or below shows the toast right away and returns, while a
            // positive delay such as 1500 posts the same toast after that delay.
            if (operateToastMessage.delayDuration <= 0) {
                liveStudioMonitorFragment.showOperateToast(format, operateToastMessage);
                return;
            }

            // The handler is bound to the main looper, so the delayed toast runs on the main
            // thread. The runnable carries the fragment, the formatted text, the message and the
            // value 13.
            BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
            StudioMonitorRunnable runnable = new StudioMonitorRunnable(liveStudioMonitorFragment, format, operateToastMessage, 13);

            ViewUtils5.postDelayed(operateToastMessage.delayDuration, handler, runnable);
        }
    }
}
