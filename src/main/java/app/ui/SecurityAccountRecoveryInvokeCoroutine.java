/*
 * Applies a fetched FetchNeedVerifyFriendListResponse to a security settings cell. The response
 * decides whether the cell item's alert badge is shown and which status and code are reported. The
 * cell view, if present, is then updated from the item. It runs once with no suspension, between
 * TraceLogger begin and end marks.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.trustedfriends.FetchNeedVerifyFriendListResponse;
import com.ss.android.ugc.aweme.setting.page.security.SecurityAccountRecoveryCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.setting.page.security.SecurityAccountRecoveryCell$onResume$1$1", f = "SecurityAccountRecoveryItem.kt", l = {}, m = "invokeSuspend")
public final class SecurityAccountRecoveryInvokeCoroutine extends SuspendLambda implements Function2 {
    public final ApiResponse<FetchNeedVerifyFriendListResponse> $response;
    public final SecurityAccountRecoveryCell this$0;

    public SecurityAccountRecoveryInvokeCoroutine(ApiResponse<FetchNeedVerifyFriendListResponse> apiResponse, SecurityAccountRecoveryCell securityAccountRecoveryCell, Continuation<? super SecurityAccountRecoveryInvokeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$response = apiResponse;
        this.this$0 = securityAccountRecoveryCell;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SecurityAccountRecoveryInvokeCoroutine(this.$response, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SecurityAccountRecoveryInvokeCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SecurityAccountRecoveryCell@3166.onResume$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // There are three outcomes: success with showRedDot reports "1" and sets the badge;
        // success without it reports "0" and clears it; failure reports "0" with code "-100" and
        // clears it.
        if (this.$response.isSuccess()) {
            FetchNeedVerifyFriendListResponse.NeedToVerifyFriendStatus data = this.$response.body.getData();
            if (data.getShowRedDot()) {
                SecurityAccountRecoveryCell.reportStatus("1", data.getErrorCode());
                // A null item skips the flag write, but the status is still reported.
                FanGroupDiffItem fanGroupDiffItem = (FanGroupDiffItem) this.this$0.getItem();
                if (fanGroupDiffItem != null) {
                    fanGroupDiffItem.showAlertBadge = true;
                }
            } else {
                SecurityAccountRecoveryCell.reportStatus("0", data.getErrorCode());
                FanGroupDiffItem fanGroupDiffItem2 = (FanGroupDiffItem) this.this$0.getItem();
                if (fanGroupDiffItem2 != null) {
                    fanGroupDiffItem2.showAlertBadge = false;
                }
            }
        } else {
            // The failure path reads nothing from the response body and reports the fixed code
            // "-100".
            SecurityAccountRecoveryCell.reportStatus("0", "-100");
            FanGroupDiffItem fanGroupDiffItem3 = (FanGroupDiffItem) this.this$0.getItem();
            if (fanGroupDiffItem3 != null) {
                fanGroupDiffItem3.showAlertBadge = false;
            }
        }
        // The view is updated only after the item flag is set, so it follows the branch just
        // taken; a null cellView leaves only the item changed.
        CellView cellView = this.this$0.cellView;
        if (cellView != null) {
            FanGroupDiffItem fanGroupDiffItem4 = (FanGroupDiffItem) this.this$0.getItem();
            // A null item makes the view hide the badge; for example, a failed fetch with no item
            // ends in setShowAlertBadge(false).
            cellView.setShowAlertBadge(fanGroupDiffItem4 != null ? fanGroupDiffItem4.showAlertBadge : false);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SecurityAccountRecoveryCell@3166.onResume$1$1");
        return unit;
    }
}
