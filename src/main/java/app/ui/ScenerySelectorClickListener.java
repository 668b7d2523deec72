/*
 * Opens the host image chooser from the fragment that holds the picture selector cell, then logs a
 * click event for the layout editing page. It extends a throttled listener built with 1000L and
 * acts only when the view is non-null and a fragment is found for the cell's item view.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.picturechunk.SceneryPictureSelectorCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.picturechunk.SceneryPictureViewModel;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.host.IHostSubscription;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import kotlin.Pair;

public final class ScenerySelectorClickListener extends DebouncedClickListener9 {
    public final SceneryPictureSelectorCell cell;

    public ScenerySelectorClickListener(SceneryPictureSelectorCell sceneryPictureSelectorCell) {
        // DebouncedClickListener9 receives 1000L and decides from it how repeated taps are
        // throttled before onThrottledClick runs.
        super(1000L);
        this.cell = sceneryPictureSelectorCell;
    }

    @Override
    public final void onThrottledClick(View view) {
        if (view != null) {
            SceneryPictureSelectorCell sceneryPictureSelectorCell = this.cell;
            Fragment findFragment = ViewTagHelper.findFragment(sceneryPictureSelectorCell.itemView);
            // Without a fragment, nothing is opened and no event is logged.
            if (findFragment != null) {
                AssemVMLazy assemVMLazy = sceneryPictureSelectorCell.pictureViewModel;
                DelegatedProperty<Object>[] delegatedProperties = SceneryPictureSelectorCell.propertyDelegates;
                // The view model is read before the chooser opens, and it is used below only for
                // the event's entrance value.
                SceneryPictureViewModel sceneryPictureViewModel = (SceneryPictureViewModel) assemVMLazy.getValue();
                // The numeric arguments and ImageParams2.DEFAULT are passed straight to
                // openImageChooser, together with a map holding show_entrance paired with an empty
                // string.
                ServiceLocator26.getService(IHostSubscription.class).openImageChooser(findFragment, 125, 126, 1, 0, ImageParams2.DEFAULT, MapUtils.mapOf(new Pair<>("show_entrance", "")), 100, 0);
                EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_decoration_scenery_layout_editing_page");
                createEvent.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
                createEvent.putValue(sceneryPictureViewModel.getHierarchyData().showEntrance, "decoration_entrance");
                createEvent.putValue("click", "action_type");
                createEvent.putValue("picture", "click_position");
                createEvent.putValue("upload", "clicked_scenery_type");
                // The event carries the current user id, the entrance from the hierarchy data, and
                // fixed values for action, position and scenery type.
                createEvent.send();
            }
        }
    }
}
