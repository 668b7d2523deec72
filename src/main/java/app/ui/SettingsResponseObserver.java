/*
 * Processes two kinds of settings responses chosen by $t, with $bullet$listener and $bullet$data
 * holding objects specific to each variant. Variant 0 handles a ComplianceSetting: it posts a
 * MixedAgeEvent when the mixed-age value is non-zero. On status 0 it saves the setting through
 * ComplianceManager, posts a StemFeedEvent when the stem feed status changed, calls the optional
 * ResultCallback7 and resets the shared retry count to 3. A non-zero status or an error reports
 * failure and asks the Retrier for a new request while ComplianceManager.retryCount stays
 * positive. Variant 1 groups a list of languages against the response and passes the two groups to
 * a ContentPreferenceViewModel.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.model.ComplianceSetting;
import com.ss.android.ugc.aweme.compliance.api.model.PreferenceSettings;
import com.ss.android.ugc.aweme.contentlanguage.api.IContentLanguageService;
import com.ss.android.ugc.aweme.contentlanguage.model.ConfigListResponse;
import com.ss.android.ugc.aweme.contentlanguage.viewmodel.ContentPreferenceViewModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;

public class SettingsResponseObserver implements Observer2 {
    /**
     * Holds a Retrier in variant 0 and a ContentPreferenceViewModel in variant 1.
     */
    public Object $bullet$data;
    /**
     * Holds an optional ResultCallback7 in variant 0 and a List of languages in variant 1. The
     * same callback is handed to each retry.
     */
    public Object $bullet$listener;
    // Selects which callback variant this instance runs.
    public final int $t;

    public SettingsResponseObserver(Object obj, Object obj2, int i) {
        this.$t = i;
        this.$bullet$listener = obj;
        this.$bullet$data = obj2;
    }

    public static final void onError$1(SettingsResponseObserver rxfileserv, Throwable th) {
    }

    /**
     * onFailure fires for every failed attempt, including those that are then retried, so one
     * callback may receive several failures followed by a success.
     */
    public static final void onError$0(SettingsResponseObserver rxfileserv, Throwable th) {
        ResultCallback7 resultCallback = (ResultCallback7) rxfileserv.$bullet$listener;
        if (resultCallback != null) {
            resultCallback.onFailure();
        }
        // Retry the request while attempts remain.
        int i2 = ComplianceManager.retryCount;
        // retryCount is static and shared by all instances. Starting from 3, successive failures
        // lower it to 2, 1 and 0, with a retry each time; the next failure at 0 stops retrying.
        if (i2 > 0) {
            ComplianceManager.retryCount = i2 - 1;
            ((Retrier) rxfileserv.$bullet$data).request((ResultCallback7) rxfileserv.$bullet$listener, 0);
        }
    }

    public static final void onSubscribe$0(SettingsResponseObserver rxfileserv, SubscriptionToken rxstructure) {
    }

    public static final void onSubscribe$1(SettingsResponseObserver rxfileserv, SubscriptionToken rxstructure) {
    }

    public static final void onComplete$1(SettingsResponseObserver rxfileserv) {
    }

    public static final void onComplete$0(SettingsResponseObserver rxfileserv) {
    }

    public static final void onNext$1(SettingsResponseObserver rxfileserv, Object obj) {
        ConfigListResponse configListResponse = (ConfigListResponse) obj;
        // The service splits the given list against the response's contentLanguage into selected
        // and unselected groups, which replace the view model's languages. An error leaves them
        // untouched.
        ContentLanguagePair y = ServiceManager.get().getService(IContentLanguageService.class).groupContentLanguages((List) rxfileserv.$bullet$listener, configListResponse.contentLanguage);
        ((ContentPreferenceViewModel) rxfileserv.$bullet$data).updateLanguages(y.selected, y.unselected);
    }

    public static final void onNext$0(SettingsResponseObserver rxfileserv, Object obj) {
        Integer num;
        ComplianceSetting complianceSetting = (ComplianceSetting) obj;
        // Posted before the status check, so even a failing response can raise the mixed-age
        // event.
        if (complianceSetting.isMixedAge() != 0) {
            EventBus3.post(new MixedAgeEvent(complianceSetting.isMixedAge()));
        }
        if (complianceSetting.status_code == 0) {
            // The previous stem feed status is captured before updateSetting runs, so the
            // comparison uses the prior cached value.
            ComplianceSetting cachedSetting = ComplianceManager.settings.getCachedSetting();
            PreferenceSettings preferenceSettings = null;
            if (cachedSetting != null) {
                preferenceSettings = cachedSetting.getPreferenceSettings();
            }
            if (preferenceSettings != null) {
                num = Integer.valueOf(preferenceSettings.getStemFeedStatus());
            } else {
                num = null;
            }
            ComplianceManager.updateSetting(complianceSetting);
            PreferenceSettings newPreferenceSettings = complianceSetting.getPreferenceSettings();
            if (newPreferenceSettings != null) {
                int stemFeedStatus = newPreferenceSettings.getStemFeedStatus();
                // A missing previous value counts as a change. For example, null vs 1 posts
                // StemFeedEvent(1), while 1 vs 1 posts nothing; a null new PreferenceSettings
                // posts nothing.
                if (num == null || num.intValue() != stemFeedStatus) {
                    EventBus3.post(new StemFeedEvent(stemFeedStatus));
                }
            }
            ResultCallback7 resultCallback = (ResultCallback7) rxfileserv.$bullet$listener;
            if (resultCallback != null) {
                resultCallback.onSuccess();
            }
            // A success restores the retry budget to 3 for later failures.
            ComplianceManager.retryCount = 3;
            return;
        }
        ResultCallback7 resultCallback2 = (ResultCallback7) rxfileserv.$bullet$listener;
        if (resultCallback2 != null) {
            resultCallback2.onFailure();
        }
        // Retry the request while attempts remain.
        int i2 = ComplianceManager.retryCount;
        if (i2 > 0) {
            ComplianceManager.retryCount = i2 - 1;
            ((Retrier) rxfileserv.$bullet$data).request((ResultCallback7) rxfileserv.$bullet$listener, 0);
        }
    }

    @Override
    public final void onComplete() {
        switch (this.$t) {
            case 0:
                onComplete$0(this);
                return;
            case 1:
                onComplete$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.$t) {
            case 0:
                onError$0(this, th);
                return;
            case 1:
                onError$1(this, th);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.$t) {
            case 0:
                onNext$0(this, obj);
                return;
            case 1:
                onNext$1(this, obj);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSubscribe(SubscriptionToken disposable) {
        switch (this.$t) {
            case 0:
                onSubscribe$0(this, disposable);
                return;
            case 1:
                onSubscribe$1(this, disposable);
                return;
            default:
                return;
        }
    }
}
