/*
 * Handles a click on an AI-generated picture cell. When the cell's item carries a bitmap, it logs
 * a click event, pushes that bitmap into the picture view model's state, and writes it into the
 * board item held by the apply view model. Clicks are filtered by the debouncing base class first.
 * A null view, item or bitmap ends the handler without doing anything.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.SceneryApplyViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.picturechunk.SceneryAiGeneratedPictureCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.picturechunk.SceneryPictureViewModel;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.ImageContent;
import com.bytedance.android.livesdk.model.SceneryContent;
import com.bytedance.android.livesdk.userservice.UserService;

public final class SceneryAiPictureClickListener extends DebouncedClickListener {
    public final SceneryAiGeneratedPictureCell cell;

    public SceneryAiPictureClickListener(SceneryAiGeneratedPictureCell sceneryAiGeneratedPictureCell) {
        // The 300 goes to the debouncing base class, which decides which repeated clicks reach
        // onDebouncedClick.
        super(300L);
        this.cell = sceneryAiGeneratedPictureCell;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            SceneryPictureCellData sceneryPictureCellData = (SceneryPictureCellData) this.cell.getItem();
            if (sceneryPictureCellData != null) {
                Bitmap bitmap = sceneryPictureCellData.bitmap;
                if (bitmap != null) {
                    SceneryPictureViewModel value = (SceneryPictureViewModel) this.cell.pictureViewModelLazy.getValue();
                    // The event is logged before the bitmap is applied, so the click is recorded
                    // even if a later step throws.
                    EventLogBuilder event = LiveEventFactory.createEvent("livesdk_decoration_scenery_layout_editing_page");
                    event.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
                    event.putValue(value.getHierarchyData().showEntrance, "decoration_entrance");
                    event.putValue("click", "action_type");
                    event.putValue("picture", "click_position");
                    event.putValue("recommend", "clicked_scenery_type");
                    event.eventLogger();
                    SceneryPictureViewModel sceneryPictureViewModel = (SceneryPictureViewModel) this.cell.pictureViewModelLazy.getValue();
                    // The bitmap goes through withState, so SceneryPictureBitmapAction runs
                    // against the view model's current state and ends by setting a
                    // SceneryBitmapState for this bitmap.
                    sceneryPictureViewModel.withState(new SceneryPictureBitmapAction(sceneryPictureViewModel, bitmap));
                    // The apply view model holds its own board item, so the bitmap is written
                    // there as well to match the picture view model. A missing board item, scenery
                    // content or image content skips only this write.
                    BoardItem boardItem = ((SceneryApplyViewModel) this.cell.sceneryApplyViewModelLazy.getValue()).getHierarchyData().boardItem;
                    if (boardItem != null) {
                        SceneryContent sceneryContent = boardItem.sceneryContent;
                        if (sceneryContent != null) {
                            ImageContent imageContent = sceneryContent.imageContent;
                            if (imageContent != null) {
                                imageContent.bitmap = bitmap;
                            }
                        }
                    }
                }
            }
        }
    }
}
