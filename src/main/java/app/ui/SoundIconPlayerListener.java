/*
 * Player callback that drives a search card's sound view and icon. Prepared, stop and pause set
 * the sound view's visibility to 8 (View.GONE). They do the same to the icon when the assem is in
 * its prepared state and low-data mode is on. Playing restores the saved mute state on the view,
 * shows the sound view or passes it to SoundRemoveHelper, and applies mute through the player
 * control. Buffering, completion, loading and release do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardPlayerSoundIconAssem;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter$Player$PlayerControlAbility;

public final class SoundIconPlayerListener implements PlayerStateCallback {

    public final SearchCardPlayerSoundIconAssem assem;

    public SoundIconPlayerListener(SearchCardPlayerSoundIconAssem assem) {
        this.assem = assem;
    }

    @Override
    public void onPrepared() {
        ViewUtils5.setVisibility(assem.getSoundView(), 8);
        if (assem.isStatePrepared() && NetworkLowDataGate.shouldUseLowDataMode()) {
            ViewUtils5.setVisibilityQuiet(assem.getIconView(), 8);
        }
    }

    @Override
    public void onBuffering(boolean isBuffering) {}

    @Override
    public void onStop() {
        ViewUtils5.setVisibility(assem.getSoundView(), 8);
        if (assem.isStatePrepared() && NetworkLowDataGate.shouldUseLowDataMode()) {
            ViewUtils5.setVisibilityQuiet(assem.getIconView(), 8);
        }
    }

    @Override
    public void onComplete() {}

    @Override
    public void onPlaying() {
        // Settings are loaded before muteMode is read on the next line.
        SoundIconConfig.loadSettings();
        // A muteMode that matches no BinaryState gives null and leaves the view's state unchanged.
        BinaryState state = BinaryState.Companion.fromValue(SoundIconConfig.muteMode);
        if (state != null) {
            assem.getSoundView().setState(state, false);
        }

        // The view is shown only when the assem is not in its prepared state and the experiment is
        // on; otherwise SoundRemoveHelper gets the aweme, both views and event params.
        if (!assem.isStatePrepared() && SoundIconExperiment.isEnabled()) {
            ViewUtils5.setVisibility(assem.getSoundView(), 0);
        } else {
            SoundRemoveHelper.onSoundRemoveClick$default(
                    SoundRemoveHelper.INSTANCE,
                    assem.aweme,
                    assem.getSoundView(),
                    assem.getIconView(),
                    null,
                    assem.buildEventParams(),
                    8);
        }

        SearchComponentCenter$Player$PlayerControlAbility controlAbility = assem.playerControlAbility;
        // Without a player control ability, no mute state is applied.
        if (controlAbility != null) {
            controlAbility.setMute3(SoundIconConfig.resolveMute(SoundIconExperiment.isEnabled() ? 1 : 0, 0, assem.aweme));
        }
    }

    @Override
    public void onPause() {
        ViewUtils5.setVisibility(assem.getSoundView(), 8);
        if (assem.isStatePrepared() && NetworkLowDataGate.shouldUseLowDataMode()) {
            ViewUtils5.setVisibilityQuiet(assem.getIconView(), 8);
        }
    }

    @Override
    public void onLoading() {}

    @Override
    public void onReleased() {}
}
