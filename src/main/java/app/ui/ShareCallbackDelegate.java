/*
 * Share panel callback that forwards only confirmed channel selections to a wrapped callback. When
 * a share result arrives, it reads the chosen platform from the package extras. The remaining
 * callbacks do nothing, and onPrepare completes at once with Unit.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import java.util.List;

import kotlin.Unit;
import kotlin.text.a0;

public final class ShareCallbackDelegate implements BottomSheetCallback2 {
    /**
     * Typed as the empty base class, although the constructor only ever assigns a
     * CommentShareCallback.
     */
    public final ShareCallbackNoOp delegate;

    public ShareCallbackDelegate(CommentShareCallback commentShareCallback) {
        this.delegate = commentShareCallback;
    }

    @Override // X.BottomSheetCallback2
    public final void onBindPanel(View view, ProductListState2 productListState2, SharePanelInfo2 sharePanelInfo2) {
    }

    @Override // X.BottomSheetCallback2
    public final void onChannelSelected(PanelItem panelItem, boolean z, BaseSharePackage baseSharePackage, Context context) {
        // Selections with z false are dropped. When z is true, the delegate is called with true,
        // and a null delegate is skipped.
        if (z) {
            ShareCallbackNoOp shareCallbackNoOp = this.delegate;
            if (shareCallbackNoOp != null) {
                shareCallbackNoOp.onChannelSelected(panelItem, true, baseSharePackage, context);
            } else {
                return;
            }
        }
    }

    @Override // X.BottomSheetCallback2
    public final void onItemClick(Context context, BaseSharePackage baseSharePackage, SharePanelItem sharePanelItem) {
    }

    @Override // X.BottomSheetCallback2
    public final Object onPrepare(Context context, BaseSharePackage baseSharePackage, PanelItem panelItem, Continuation continuation) {
        // The suspended marker is fetched but unused. Returning Unit means preparation finishes
        // without suspending.
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return Unit.INSTANCE;
    }

    @Override // X.BottomSheetCallback2
    public final void onShareCompleted(Context context, BaseSharePackage baseSharePackage) {
    }

    @Override // X.BottomSheetCallback2
    public final void onShareDismissed(Context context, BaseSharePackage baseSharePackage) {
    }

    @Override // X.BottomSheetCallback2
    public final void onShareResult(Context context, BaseSharePackage baseSharePackage) {
        // Looks up share_platform with an empty default and passes a non-null value on to a0.LJJJ;
        // nothing is stored on this object.
        String string = baseSharePackage.extras.getString("share_platform", "");
        if (string != null) {
            a0.LJJJ(string);
        }
    }

    @Override // X.BottomSheetCallback2
    public final void onShareTargets(Context context, BaseSharePackage baseSharePackage, List list) {
    }
}
