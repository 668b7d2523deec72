/*
 * Implements SubscriptionService2 by forwarding each call to a PGCSubscriptionApi client. The
 * client comes from a lazy holder built with PgcApiCreator, so it is obtained through getApi when
 * first needed rather than at construction. Every method fetches the client through getApi,
 * returns null when it is null, and otherwise returns the API's observable unchanged, sometimes
 * adding fixed arguments.
 */
package app.ui;

import com.bytedance.android.live.wallet.model.CheckSubOrderResultStruct;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.data.network.PGCSubscriptionApi;
import com.bytedance.android.pgc.wallet.base.subscribe.PGCCreateContractResult;

import java.util.Map;

import kotlin.Unit;

import webcast.api.pgc_sub.PGCRecoverContractInAppResponse;
import webcast.api.pgc_sub.PGCTemplateListData;
import webcast.api.sub.SpotlightResponse;

public final class SubscriptionServiceImpl implements SubscriptionService2 {
    /**
     * Each request method goes through this holder via getApi; PgcApiCreator reads the API host
     * when the value is produced.
     */
    public final DeferredValue2 apiHolder = LazyFactory2.lazy(new PgcApiCreator());

    public final PGCSubscriptionApi getApi() {
        return (PGCSubscriptionApi) this.apiHolder.getValue();
    }

    @Override // app.ui.SubscriptionService2
    public final Observable4 getSubscribeInfo(String str, String str2, int i) {
        PGCSubscriptionApi api = getApi();
        if (api != null) {
            // Two extra arguments are fixed to true, placed before str and before str2.
            return api.getSubscribeInfo(true, str, true, str2, i);
        }
        // A null client makes each method return null instead of an observable, so callers must
        // check the result.
        return null;
    }

    @Override // app.ui.SubscriptionService2
    public final Observable4 getSubPrivilegeDetail(String str, String str2, boolean z, long j, String str3) {
        PGCSubscriptionApi api = getApi();
        if (api != null) {
            // The third argument is fixed at 0; the caller's flag, id and string follow it.
            return api.getSubPrivilegeDetail(str, str2, 0, z, j, str3);
        }
        return null;
    }

    @Override // app.ui.SubscriptionService2
    public final Observable4<ExtraBaseResponse<CheckSubOrderResultStruct>> checkSubOrder(String str, String str2) {
        PGCSubscriptionApi api = getApi();
        if (api != null) {
            return api.checkSubOrder(str, str2);
        }
        return null;
    }

    @Override // app.ui.SubscriptionService2
    public final Observable4<ExtraBaseResponse<SpotlightResponse.ResponseData>> getSpotlightInfo(long j) {
        PGCSubscriptionApi api = getApi();
        if (api != null) {
            return api.getSpotlightInfo(j);
        }
        return null;
    }

    @Override // app.ui.SubscriptionService2
    public final Observable4<ExtraBaseResponse<PGCTemplateListData>> getSubTemplateList(String str, int i, String str2, String str3, long j, long j2, boolean z, String str4, boolean z2) {
        PGCSubscriptionApi api = getApi();
        if (api != null) {
            // The nine arguments pass through unchanged and in the same order.
            return api.getSubTemplateList(str, i, str2, str3, j, j2, z, str4, z2);
        }
        return null;
    }

    @Override // app.ui.SubscriptionService2
    public final Observable4 getUserInfo(String str) {
        PGCSubscriptionApi api = getApi();
        if (api != null) {
            // Only the first argument comes from the caller; the other three are fixed at 0L, 0L
            // and 0.
            return api.getUserInfo(str, 0L, 0L, 0);
        }
        return null;
    }

    @Override // app.ui.SubscriptionService2
    public final Observable4<ExtraBaseResponse<PGCRecoverContractInAppResponse.RecoverContractInAppResult>> resubscribeOrder(String str, String str2, String str3) {
        PGCSubscriptionApi api = getApi();
        if (api != null) {
            return api.resubscribeOrder(str, str2, str3);
        }
        return null;
    }

    @Override // app.ui.SubscriptionService2
    public final Observable4<ExtraBaseResponse<Unit>> setRenewReminder(String str) {
        PGCSubscriptionApi api = getApi();
        if (api != null) {
            return api.setRenewReminder(str);
        }
        return null;
    }

    @Override // app.ui.SubscriptionService2
    public final Observable4<ExtraBaseResponse<PGCCreateContractResult>> subscribeOrder(String str, String str2, String str3, String str4, String str5, String str6, Boolean bool, int i, int i2, String str7, int i3, int i4, String str8, String str9, Map<String, String> map) {
        PGCSubscriptionApi api = getApi();
        if (api != null) {
            // All fifteen arguments are passed through in the same order.
            return api.subscribeOrder(str, str2, str3, str4, str5, str6, bool, i, i2, str7, i3, i4, str8, str9, map);
        }
        return null;
    }

    @Override // app.ui.SubscriptionService2
    public final Observable4<ExtraBaseResponse<SpotlightResponse.ResponseData>> updateSpotlight(Map<String, ? extends Object> map) {
        PGCSubscriptionApi api = getApi();
        if (api != null) {
            // The cast only widens the value type to what the API method takes; the same map
            // object is passed on.
            return api.updateSpotlight((Map<String, Object>) map);
        }
        return null;
    }
}
