/*
 * Error consumer that logs the failure's localized message with a fixed prefix, then shows a toast
 * from a string resource, all inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SuggestUserErrorConsumer<T> implements Consumer2 {
    public static final SuggestUserErrorConsumer INSTANCE = new SuggestUserErrorConsumer<>();

    @Override // Consumer2
    public final void accept(Object obj) {
        TraceEvent.begin("MultiLiveAsAnchorListDialogV2@77b0.requestRefreshSuggestUser$disposable$2");
        // A value that is not a Throwable fails this cast with ClassCastException.
        Throwable th = (Throwable) obj;
        // For a Throwable whose localized message is "timeout", the logged text is "getListByType
        // error: timeout".
        Logger26.logError("MultiLiveAsAnchorListDialogV2", StringBuilderPool.release(StringBuilderPool.acquire().append("getListByType error: ").append(th.getLocalizedMessage())));
        ToastUtils.show(DisplayUtils3.getStringResource(R.string.xml));
        TraceEvent.end("MultiLiveAsAnchorListDialogV2@77b0.requestRefreshSuggestUser$disposable$2");
    }
}
