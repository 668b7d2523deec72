/*
 * Handles tab selection in the speed panel, where index 0 is the normal tab and any other index is
 * the curve tab. On selection it pauses playback, accumulates duration, stores the tab and scrolls
 * to it, and logs a click event when an edit model exists. It then either pushes the current speed
 * and tone into the normal fragment, when a curve speed had been chosen, or has the curve fragment
 * report a speed save.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.SpeedFragment;
import com.ss.android.ugc.gamora.editorpro.videospeed.SpeedViewModel;
import com.ss.android.ugc.gamora.editorpro.videospeed.normal.SpeedNormalFragment;
import com.ss.ugc.android.editor.bottom.panel.EditorContextFragment;

import kotlin.Pair;

public final class SpeedTabListener implements OnSegmentSelectedListener {
    public final SpeedFragment fragment;

    public SpeedTabListener(SpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSegmentSelected(int index, boolean isSelected) {
        // Deselection events are ignored completely: no pause, no logging, no tab change.
        if (!isSelected) return;

        ((SpeedViewModel) fragment.getViewModel()).pausePlay();
        fragment.accumulateDuration();
        fragment.currentTab = index;
        // The true argument makes the pager animate the scroll to the tab.
        fragment.getViewPager().setCurrentItem(index, true);

        // For example, index 0 logs "normal", while index 1 or 2 logs "curve".
        String tabLabel = (index == 0) ? "normal" : "curve";

        VideoPublishEditModel model = fragment.getEditModel18();
        if (model != null) {
            EditorContextFragment frag = fragment;
            EditorContext2 ctx = frag.editorContext;
            // A null context falls back to "video"; "pip" needs a non-null context that
            // TimelineQueries reports as pip.
            String trackType = (ctx != null && TimelineQueries.isPipContext(ctx)) ? "pip" : "video";

            Pair<Integer, Integer> cameraParams = new Pair<>(-1, -1);
            // The fragment's editorContext is passed even when it is null.
            EventParams7 params = EventReporter12.createParams(-1L, model, frag.editorContext, cameraParams);

            params.putString("is_editor_pro", "1");
            params.putString("tab", tabLabel);
            params.putString("track_type", trackType);

            EventLogger13.trackEventAll("click_speed_entrance", params.params);
        }

        if (index == 0) {
            SpeedViewModel vm = (SpeedViewModel) fragment.getViewModel();
            vm.checkAbsSpeedAndTone();

            // Only when a curve speed is selected does switching to the normal tab push the view
            // model's speed and tone into the normal fragment.
            if (((SpeedViewModel) fragment.getViewModel()).hasSelectedCurveSpeed()) {
                SpeedPagerAdapter adapter = fragment.getPagerAdapter();
                SpeedNormalFragment normalFragment = adapter.getSpeedNormalFragment();

                LiveData<Float> speedLive = ((SpeedViewModel) fragment.getViewModel()).getSpeed();
                // The LiveData values are read without a null check and passed to applySpeed even
                // if unset.
                Float speedVal = (Float) speedLive.getValue();

                LiveData<Boolean> toneLive = ((SpeedViewModel) fragment.getViewModel()).getChangeTone();
                Boolean toneVal = (Boolean) toneLive.getValue();

                SpeedNormalFragment.applySpeed(normalFragment, speedVal, toneVal);
            }
        } else {
            SpeedPagerAdapter adapter = fragment.getPagerAdapter();
            // Any non-zero index takes this path, reporting the save with the fragment's context.
            adapter.getSpeedCurveFragment().reportSpeedSave(fragment.editorContext);
        }
    }
}
