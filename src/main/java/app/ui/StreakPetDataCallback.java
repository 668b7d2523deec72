/*
 * Listener that, when pet data loads, marks the panel opener as opened. Only when the data is
 * ready and the opener has a panel callback does it launch StreakPetOpenSuccessAction in the
 * opener's scope. Failures are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

public final class StreakPetDataCallback implements StreakPetDataListener {
    public final StreakPetPanelOpener panel;

    public StreakPetDataCallback(StreakPetPanelOpener panel) {
        this.panel = panel;
    }

    @Override
    public final void onPetLoaded(StreakPetData streakPetData,
                                  boolean ready) {
        StreakPetPanelOpener opener = this.panel;
        // The flag is set before the readiness check, so the opener counts as opened even when
        // nothing is launched.
        opener.panelOpened = true;
        if (opener.panelCallback != null && ready) {
            CoroutineLauncher.launch(opener.scope, null, null, new StreakPetOpenSuccessAction(opener, null), 3);
        }
    }

    @Override
    public final void onFailure() {
    }
}
