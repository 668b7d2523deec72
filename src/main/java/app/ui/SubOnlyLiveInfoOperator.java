/*
 * Operator that fetches sub-only live info by looking up the VIP choice API service and suspending
 * until its getSubOnlyLiveInfo call completes.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vip.api.SubOnlyLiveVipChoiceApi;

import webcast.api.sub.GetSubOnlyLiveInfoResponse;

public final class SubOnlyLiveInfoOperator implements SubOnlyLiveInfoSource {
    @Override // app.ui.SubOnlyLiveInfoSource
    public final Object fetchSubOnlyLiveInfo(Continuation<? super GetSubOnlyLiveInfoResponse> continuation) {
        // Calling getClass on the locator instance throws if the singleton is null, which happens
        // before the static lookup.
        ServiceLocator12.getInstance().getClass();
        return SuspendAwaitKt.await(((SubOnlyLiveVipChoiceApi) ServiceLocator12.getService(SubOnlyLiveVipChoiceApi.class)).getSubOnlyLiveInfo(), continuation);
    }
}
