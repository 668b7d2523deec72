/*
 * Subscribes a controller to a list of flag property references and relays the result through a
 * DistinctLiveData to the given observer, both bound to one lifecycle.
 */
package app.ui;

import Y.ShowFlagObserver;

import androidx.lifecycle.LifecycleOwner;

public final class ShowFlagBinder {
    public static final void bindShowFlags(DistinctLiveData distinctLiveData, LifecycleOwner lifecycleOwner, AudioController audioController, ValueObserver valueObserver) {
        // A null controller leaves everything unsubscribed, valueObserver included.
        if (audioController != null) {
            // Seven of the nine references here each select one EditSecondPageModel flag, and
            // ShowFlagObserver receives both the controller and distinctLiveData.
            audioController.observe(ListUtils16.listOf(new ModelProperty[]{EditProShowBinding.INSTANCE, AudioEditShowBinding.INSTANCE, AutoCutShowBinding.INSTANCE, CropPageShowBinding.INSTANCE, ShowFlagKey.INSTANCE, EffectPanelShowProperty.INSTANCE, SubTitleShowProperty.INSTANCE, StickerPanelShowProperty.INSTANCE, TextEditShowProperty.INSTANCE}), lifecycleOwner, new ShowFlagObserver(audioController, distinctLiveData, 7));
            distinctLiveData.observe(lifecycleOwner, valueObserver);
        }
    }
}
