/*
 * Shows the soft keyboard for the custom post editor's edit field. The call is bracketed by begin
 * and end trace markers that use the same label.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.view.fragment.SubSpaceCustomPostEditFragment;
import com.bytedance.android.livesdk.utils.KeyBoardUtil;

public final class ShowKeyboardRunnable2 implements Runnable {
    public final SubSpaceCustomPostEditFragment fragment;

    @Override
    public final void run() {

        TraceLogger.begin("SubSpaceCustomPostEditFragment@2297.initViews$2");

        try {
            KeyBoardUtil.showKeyboard(this.fragment.getContext(), this.fragment.getEditText());
        } catch (Throwable e) {
            // Throwables that ExceptionFilter.isSafeToIgnore accepts are swallowed, so the end
            // marker still runs. Any other throwable is rethrown, and TraceLogger.end is then
            // skipped.
            if (!ExceptionFilter.isSafeToIgnore(e)) {
                throw e;
            }
        }

        TraceLogger.end("SubSpaceCustomPostEditFragment@2297.initViews$2");
    }

    public ShowKeyboardRunnable2(SubSpaceCustomPostEditFragment fragment) {
        this.fragment = fragment;
    }

}
