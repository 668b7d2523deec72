/*
 * A push filter for SMS consent. It passes with an empty string when SmsConsentStatusCheck reports
 * disabled or when the consent popup can still be shown. It returns no_phone_bound when the
 * current user has no bound phone, and sms_consented when the popup service says the popup cannot
 * be shown.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.SmsConsentStatusCheck;
import com.ss.android.ugc.aweme.unifiedauthapi.service.IPopupInfoService;

public final class SmsConsentFilter implements PushTokenProvider {
    @Override
    public final String getToken() {
        String reason;
        UniAuthLog.logInfo("SmsConsentFilter");

        if (SmsConsentStatusCheck.INSTANCE.disable()) {
            UniAuthLog.logInfo("SmsConsentFilter");
            return "";
        }

        // A null account service or no current user leaves bindPhone null, which is filtered the
        // same way as an empty phone.
        IAccountUserService accountService = ServiceLocator31.getAccountService();
        User curUser = null;
        if (accountService != null) {
            AccountUserServiceImpl impl = (AccountUserServiceImpl) accountService;
            curUser = impl.getCurUser();
        }
        String bindPhone = curUser == null ? null : curUser.getBindPhone();

        // The phone check comes before the popup service, so users without a bound phone never
        // reach the consent query.
        if (bindPhone == null || bindPhone.length() == 0) {
            reason = "no_phone_bound";
            UniAuthLog.logInfo("SmsConsentFilter");
            return reason;
        }

        IPopupInfoService popupInfoService = ServiceManager.get().getService(IPopupInfoService.class);
        boolean canShow = popupInfoService.canShowSmsConsent();

        // A popup that cannot be shown is read as consent already settled, and the user is
        // filtered.
        if (!canShow) {
            String reasonKey = "filtered: ";
            reason = "sms_consented";
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(reasonKey).append(reason));
            UniAuthLog.logInfo("SmsConsentFilter");
            return reason;
        }

        UniAuthLog.logInfo("SmsConsentFilter");
        return "";
    }
}
