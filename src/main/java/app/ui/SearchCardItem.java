/*
 * Thin adapter that exposes an AdPhotoCardHost as a SearchCardItemInfo. Every getter forwards to
 * the host: the two containers come from the host's contentAssem and the Aweme from the host's
 * assem. It keeps no state beyond the host, so its results change whenever the host's do.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;

public final class SearchCardItem implements SearchCardItemInfo, AdCardHost {
    public final AdPhotoCardHost host;

    @Override
    public final Context getContext() {
        return this.host.getContext();
    }

    public SearchCardItem(AdPhotoCardHost host) {
        this.host = host;
    }

    @Override
    public final ViewGroup getContainer() {
        return this.host.contentAssem.adContainer;
    }

    @Override
    public final ViewGroup getCardContainer() {
        return this.host.contentAssem.cardContainer;
    }

    @Override
    public final Aweme getAweme() {
        return this.host.assem.aweme;
    }

    @Override
    public final ViewGroup getItemView() {
        return this.host.getItemView();
    }

    @Override
    public final ActionCallback11 getEventSource() {
        return this.host.getEventSource();
    }

    @Override
    public final ThreeArgCallback<Aweme, String, View, Unit> getClickListener() {
        // Returns the host's clickHandler field directly, so the result is null whenever that
        // field is.
        return this.host.clickHandler;
    }
}
