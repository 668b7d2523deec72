/*
 * Handles a tab selection in the split-shoot scene. It rebinds the optional CameraViewBinder to
 * the scene's tab host, reads the selected tab's tag, publishes a BottomTabIndexState with that
 * tag to the scene's tip state, and highlights the chosen tab.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.widget.TabHost;
import com.ss.android.ugc.gamora.recorder.splitshoot.SplitShootScene;

public final class SplitShootCallback implements TabSelectCallback {
    public final SplitShootScene splitShootHost;

    public SplitShootCallback(SplitShootScene splitShootHost) {
        this.splitShootHost = splitShootHost;
    }

    @Override
    public final void onTabSelected(int index, int fromIndex, Object source, boolean fromUser, boolean smoothScroll) {
        // resolveOrNull may find no binder; in that case the view binding step is skipped and the
        // rest still runs.
        CameraViewBinder cameraViewBinder = (CameraViewBinder) this.splitShootHost.diContainer.resolveOrNull(
                null, CameraViewBinder.class
        );
        if (cameraViewBinder != null) {
            TabHost tabHost = this.splitShootHost.tabHost;
            cameraViewBinder.bindView(tabHost == null ? null : tabHost);
        }
        TabHost tabHost2 = this.splitShootHost.tabHost;
        if (tabHost2 == null) {
            tabHost2 = null;
        }
        Object tabTag = tabHost2.getTabTag(index);
        // A missing tag for the index throws IllegalArgumentException after the camera binding
        // step but before anything is published or highlighted.
        if (tabTag == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        // The published state combines the source, tag, previous index, smoothScroll and fromUser
        // with the RECORD_SPLIT_3MIN tag and fixed boolean flags.
        this.splitShootHost.tipState.publish(
                new BottomTabIndexState(
                        source,
                        tabTag,
                        fromIndex,
                        false,
                        smoothScroll,
                        true,
                        RecordLightningType.RECORD_SPLIT_3MIN.getTag(),
                        fromUser,
                        false,
                        264
                )
        );
        this.splitShootHost.highlightTab(index);
    }
}
