/*
 * Presents an ad photo card content assem as an AdSubCardView. Container, Aweme, item view, event
 * source, click, dismiss and context lookups are forwarded to the AdPhotoCardHost. Looping, mute
 * and duration come from static holders rather than per-instance state, so every instance sees the
 * same values. setFocused drives the assem's lifecycle state.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.photo.SearchAdPhotoCardContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchAdPhotoCardItem implements AdSubCardView, AdCardHost {
    public final SearchAdPhotoCardContentAssem assem;
    public final AdPhotoCardHost host;
    /**
     * Fixed to NORMAL_CAROUSEL in the constructor and never changed.
     */
    public final CardSourceOldType subType;

    @Override
    public final boolean isLooping() {
        // Reads a global config flag, not this card's state.
        return IntConfigReader.isEnabled();
    }

    public SearchAdPhotoCardItem(AdPhotoCardHost host, SearchAdPhotoCardContentAssem assem) {
        this.assem = assem;
        this.host = host;
        this.subType = CardSourceOldType.NORMAL_CAROUSEL;
    }

    @Override
    public final ViewGroup getContainer() {
        // Both container getters go through the host's contentAssem, not this item's own assem.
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
        return this.host.clickHandler;
    }

    @Override
    public final Function0<Unit> getDismissCallback() {
        return this.host.getDismissCallback();
    }

    @Override
    public final boolean isMute() {
        return PlaybackPreference.isMuted();
    }

    @Override
    public final void setLooping(boolean value) {
        // Stores true as 1 and false as 0 in the shared preference.
        PlaybackPreference.setValue(value ? 1 : 0);
    }

    @Override
    public final CardSourceOldType getSubType() {
        return this.subType;
    }

    @Override
    public final void setFocused(boolean isFocused) {
        if (isFocused) {
            this.assem.applyLifecycleState(Lifecycle.State.STARTED);
            return;
        }
        this.assem.applyLifecycleState(Lifecycle.State.RESUMED);
    }

    @Override
    public final Context getContext() {
        return this.host.getContext();
    }

    @Override
    public final Integer getPlayPosition() {
        // No play position is tracked, so callers always get null.
        return null;
    }

    @Override
    public final int getDuration() {
        // Refreshes the shared preference before reading its value, so the result reflects the
        // latest stored state.
        PlaybackPreference.refresh();
        return PlaybackPreference.value;
    }
}
