/*
 * Zero-argument function that opens the key-value repository whose name it reads from the search
 * consent handler's repoName at each invoke.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.compliance.consent.consentmanagementframework.business.TTSearchDSAConsentSDKHandlerServiceImpl;

import kotlin.jvm.functions.Function0;

public final class SearchDsaRepoProvider extends LambdaBase implements Function0 {
    /**
     * Held only for its repoName field, read lazily on each invoke.
     */
    public final TTSearchDSAConsentSDKHandlerServiceImpl handler;

    public SearchDsaRepoProvider(TTSearchDSAConsentSDKHandlerServiceImpl tTSearchDSAConsentSDKHandlerServiceImpl) {
        super(0);
        this.handler = tTSearchDSAConsentSDKHandlerServiceImpl;
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo(this.handler.repoName);
    }
}
