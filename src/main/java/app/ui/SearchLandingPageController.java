/*
 * Drives a third-party landing page title bar: bindContext links the activity-scoped
 * SearchLandingPageViewModel and its two status streams, while titles and subtitles follow the
 * static securityStatus and the URL host.
 */
package app.ui;

import observers.IndexedObserver;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hybrid.spark.third.router.SparkThirdContext;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.search.thirdpartylandingpage.core.viewmodel.SearchLandingPageViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class SearchLandingPageController extends ThirdPartyPageBase {
    /**
     * Static, so every controller shares it; it must stay non-null because resolveTitle switches
     * on it.
     */
    public static String securityStatus = "safe";
    public SearchLandingPageViewModel viewModel;
    /**
     * Raw title from setTitle, shown only when the status sets no override.
     */
    public String title = "";

    @Override
    public final void bindContext(SparkThirdContext context) {
        // A null context leaves viewModel unset and registers no observers.
        if (context == null) {
            return;
        }
        // Throws ClassCastException if the container is not a HostActivity.
        HostActivity hostActivity = (HostActivity) context.container;
        SearchLandingPageViewModel viewModel = ViewModelProviders.of(hostActivity).get(SearchLandingPageViewModel.class);
        this.viewModel = viewModel;
        if (viewModel != null) {
            viewModel.updateSecurityStatus("safe");
        }
        SearchLandingPageViewModel viewModel2 = this.viewModel;
        if (viewModel2 != null) {
            LiveData liveData = viewModel2.statusLiveData;
            if (liveData != null) {
                liveData.observe(hostActivity, new IndexedObserver(this, 20));
            }
        }
        SearchLandingPageViewModel viewModel3 = this.viewModel;
        if (viewModel3 != null) {
            LiveData liveData2 = viewModel3.loadStateLiveData;
            if (liveData2 != null) {
                liveData2.observe(hostActivity, new IndexedObserver(this, 21));
            }
        }
    }

    public final String resolveTitle() {
        String str = securityStatus;
        // Example: "loading" yields an empty title, "safe" or any unknown value yields the stored
        // title, and "not_secure" and "protection" share one string.
        switch (str) {
            case "not_secure":
                return ResourceHelper4.getStringRes(R.string.rrr);
            case "loading":
                return "";
            case "no_internet":
                return ResourceHelper4.getStringRes(R.string.rri);
            case "protection":
                return ResourceHelper4.getStringRes(R.string.rrr);
            case "broken":
                return ResourceHelper4.getStringRes(R.string.rrm);
            default:
                return this.title;
        }
    }

    @Override
    public final void setSubTitle(String host) {
        SearchLandingPageState.INSTANCE.getClass();
        SearchLandingPageState.currentUrl = host;
        // The full URL is recorded in SearchLandingPageState first; if its host cannot be parsed,
        // the full text stays as the subtitle.
        try {
            String host2 = UriProtector.parse(host).getHost();
            if (host2 != null) {
                host = host2;
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
        }
        // The resource prefix is added only to non-empty text, so an empty URL gives an empty
        // subtitle.
        super.setSubTitle(host.length() > 0 ? (ResourceHelper4.getStringRes(R.string.rru) + host) : host);
    }

    @Override
    public final void setTitle(String str) {
        // Stored raw, then shown through resolveTitle, which may replace it based on
        // securityStatus.
        this.title = str;
        super.setTitle(resolveTitle());
    }
}
