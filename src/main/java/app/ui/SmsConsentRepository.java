/*
 * Sends SMS consent updates through an API client built once, at class initialization, from the
 * shared Retrofit factory and common base URL; the same client is also used by other classes in
 * this package.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.setting.model.SmsSettingItem;
import com.ss.android.ugc.aweme.setting.model.UpdateSmsConsentStatusRequest;
import com.ss.android.ugc.aweme.setting.serverpush.api.SmsConsentApi;

import java.util.ArrayList;

public final class SmsConsentRepository {
    public static final SmsConsentRepository instance = new SmsConsentRepository();
    public static final SmsConsentApi api = ServiceManager.get().getService(IRetrofitFactory.class).
    createBuilder(ApiConfig2.baseUrl).build().retrofit.create(SmsConsentApi.class);

    /**
     * Wraps i as the value of a single primary_sms_auth setting item in a one-item request and
     * returns the API call set to subscribe on the IO scheduler.
     */
    public static ApiSingle updateSmsConsentStatus(int i) {
        ArrayList<SmsSettingItem> arrayList = new ArrayList<>();
        arrayList.add(new SmsSettingItem("primary_sms_auth", i, null));
        return api.updateSmsConsentStatus(new UpdateSmsConsentStatusRequest(arrayList)).subscribeOnScheduler(IoScheduler2.get());
    }
}
