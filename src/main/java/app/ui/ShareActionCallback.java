/*
 * Receives share-panel callbacks on behalf of a coroutine waiting on a share and of the hosting
 * activity. Success logs the event and resumes the waiting continuation with Unit. Failure shows a
 * toast through the activity and resumes the continuation the same way, so the waiter continues
 * after either outcome. Showing the panel updates one view's margins and logs the display, and the
 * remaining callbacks are empty.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;

public final class ShareActionCallback implements BottomSheetCallback2 {
    public final CancellableContinuation2<Unit> $continuation;
    public final Activity $activity;

    @Override
    public final void onChannelSelected(PanelItem panelItem, boolean z, BaseSharePackage baseSharePackage, Context context) {
    }

    @Override
    public final void onItemPrepared(Context context, BaseSharePackage baseSharePackage, SharePanelItem sharePanelItem) {
    }

    @Override
    public final void onPanelShown(View view, ProductListState2 panelState, SharePanelInfo2 panelInfo) {
        View findViewById = view.findViewById(R.id.mr9);
        // findViewById returns null when that id is absent from the panel view; in that case the
        // margin update is skipped and only the logging runs.
        if (findViewById != null) {
            RtlUtils4.updateMargins(findViewById, null, DimensionUtils2.toPixels(DpConverter2.fromDp(0)), null, null, 29);
        }
        InternalShareApiHolder2.getApi().getShareLogger().logPanelShow(ServiceLocator15.instance.getEventSender());
    }

    @Override
    public final void onShareCancelled(Context context, BaseSharePackage baseSharePackage) {
    }

    @Override
    public final void onShareSuccess(Context context, BaseSharePackage baseSharePackage) {
        InternalShareApiHolder2.getApi().getShareLogger().logShareSuccess(ServiceLocator15.instance.getEventSender());
        CancellableContinuation2<Unit> cancellableContinuation2 = this.$continuation;
        // Resuming only while the continuation is active skips one that was cancelled. It also
        // avoids a second resume, which a cancellable continuation rejects.
        if (cancellableContinuation2.isActive()) {
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
            cancellableContinuation2.resumeWith(unit);
        }
    }

    @Override
    public final void onShareFailed(Context context, BaseSharePackage baseSharePackage) {
        // The toast is shown before resuming, and the waiter then receives Unit just as it does on
        // success.
        ToastBuilder6 toast = new ToastBuilder6(this.$activity);
        toast.setTextRes(R.string.do6);
        toast.show();
        CancellableContinuation2<Unit> cancellableContinuation2 = this.$continuation;
        if (cancellableContinuation2.isActive()) {
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
            cancellableContinuation2.resumeWith(unit);
        }
    }

    @Override
    public final void onShareResult(Context context, BaseSharePackage baseSharePackage, List list) {
    }

    @Override
    public final Object onShareSuspend(Context context, BaseSharePackage baseSharePackage, PanelItem panelItem, Continuation2 continuation) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons2.getCoroutineSuspended();
        return unit;
    }

    /**
     * The activity is used only to build the failure toast.
     */
    public ShareActionCallback(CancellableContinuationImpl2 cancellableContinuation, HostActivity hostActivity) {
        this.$continuation = cancellableContinuation;
        this.$activity = hostActivity;
    }
}
