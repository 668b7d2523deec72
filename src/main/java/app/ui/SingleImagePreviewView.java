/*
 * Component API for image preview: set the image list, prepare an item, get the live photo
 * delegate, and check an index's live-photo mode.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;

import java.util.List;

import kotlin.Unit;

public interface SingleImagePreviewView extends ComponentMarker, AutoPickEvent {
    ApiCall2<Unit> prepareItem(int i);

    ImagePreviewPlayer getLivePhotoDelegate();

    ApiCall2<Boolean> checkLivePhotoMode(int i);

    void setImages(List<SingleImageData> list);
}
