/*
 * Base share panel callback whose methods all have empty bodies, so subclasses override only the
 * events they need. CommentShareCallback overrides just onChannelSelected.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import java.util.List;

import kotlin.Unit;

/**
 * Not abstract, so it can also be instantiated directly as a callback that ignores every event.
 */
public class ShareCallbackNoOp implements BottomSheetCallback2 {
    @Override // X.BottomSheetCallback2
    public void onBindPanel(View view, ProductListState2 productListState2, SharePanelInfo2 sharePanelInfo2) {
    }

    @Override // X.BottomSheetCallback2
    public void onChannelSelected(PanelItem panelItem, boolean z, BaseSharePackage baseSharePackage, Context context) {
    }

    @Override // X.BottomSheetCallback2
    public void onItemClick(Context context, BaseSharePackage baseSharePackage, SharePanelItem sharePanelItem) {
    }

    @Override // X.BottomSheetCallback2
    public Object onPrepare(Context context, BaseSharePackage baseSharePackage, PanelItem panelItem, Continuation continuation) {
        // The suspended marker is fetched and discarded, so this default returns Unit immediately
        // and callers never see a suspension.
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return Unit.INSTANCE;
    }

    @Override // X.BottomSheetCallback2
    public void onShareCompleted(Context context, BaseSharePackage baseSharePackage) {
    }

    @Override // X.BottomSheetCallback2
    public void onShareDismissed(Context context, BaseSharePackage baseSharePackage) {
    }

    /**
     * A subclass that does not override this gets no result handling, unlike
     * ShareCallbackDelegate, which reads the share platform here.
     */
    @Override // X.BottomSheetCallback2
    public void onShareResult(Context context, BaseSharePackage baseSharePackage) {
    }

    @Override // X.BottomSheetCallback2
    public void onShareTargets(Context context, BaseSharePackage baseSharePackage, List list) {
    }
}
