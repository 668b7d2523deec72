/*
 * Turns slash request callbacks into calls on the host fragment's refresh ability. The first
 * request start reports a refresh action, each request error reports a refresh error with its
 * cause, and each response update reports success. Every callback looks up the ability again
 * through the fragment's ability host, and does nothing when there is no host, no fragment or no
 * registered ability. Received responses, page events and success callbacks are ignored.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.abilities.ContainerEventDispatcher;
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse;
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam;

public final class SlashRefreshListener extends PoiBaseAssem implements SlashRequestListener {
    /**
     * Starts as true and is cleared once, so at most one refresh action is reported per listener
     * instance.
     */
    public boolean firstRequest;

    public SlashRefreshListener() {
        this.firstRequest = true;
    }

    @Override
    public void onRequestStart(SlashRequestParam request, String requestFrom) {
        Fragment fragment;
        SlashPageHost host2 = host;
        // Without a host fragment the method returns before the flag is touched, so the first
        // request that does have a fragment is the one reported.
        if (host2 == null || (fragment = host2.getFragment()) == null) {
            return;
        }
        AbilityHost abilityHost = FragmentAbilityHost.of(fragment, null);
        // only the first request of the page is reported as a refresh action
        if (firstRequest) {
            // The flag is cleared before the ability lookup, so a first request that finds no
            // ability still uses up the single report.
            firstRequest = false;
            ContainerEventDispatcher.RefreshActionCallBackAbility onRequestStart = AbilityResolver.getAbility(abilityHost, ContainerEventDispatcher.RefreshActionCallBackAbility.class, null);
            if (onRequestStart != null) {
                onRequestStart.onRefreshAction();
            }
        }
    }

    @Override
    public void onRequestError(Throwable th, SlashCallback slashCallback, String requestFrom) {
        Fragment fragment;
        SlashPageHost host2 = host;
        if (host2 == null || (fragment = host2.getFragment()) == null) {
            return;
        }
        ContainerEventDispatcher.RefreshActionCallBackAbility onRequestError = AbilityResolver.getAbility(FragmentAbilityHost.of(fragment, null), ContainerEventDispatcher.RefreshActionCallBackAbility.class, null);
        if (onRequestError != null) {
            // An error is reported for every failing request, not only the first one.
            onRequestError.onRefreshError(th);
        }
    }

    @Override
    public void onResponseReceived(SlashApiResponse response, String requestFrom) {
    }

    @Override
    public void onResponseUpdated(SlashApiResponse response, String requestFrom) {
        Fragment fragment;
        SlashPageHost host2 = host;
        if (host2 == null || (fragment = host2.getFragment()) == null) {
            return;
        }
        ContainerEventDispatcher.RefreshActionCallBackAbility onResponseUpdated = AbilityResolver.getAbility(FragmentAbilityHost.of(fragment, null), ContainerEventDispatcher.RefreshActionCallBackAbility.class, null);
        if (onResponseUpdated != null) {
            // Success is signalled on every updated response, whatever its source.
            onResponseUpdated.onRefreshSuccess();
        }
    }

    @Override
    public void onSuccess(String requestFrom) {
    }

    @Override
    public void onPageError(ComponentsResponse response, SlashCallback callback, boolean z, String requestFrom) {
    }

    @Override
    public void onPageLoaded(ComponentsResponse response, String requestFrom) {
    }
}
