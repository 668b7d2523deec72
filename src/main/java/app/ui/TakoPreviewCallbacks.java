/*
 * Callbacks a Tako content preview calls for selecting or removing a video, clicking an image,
 * submitting tags, showing a toast and going back. The image and tag handlers are suspend
 * functions taking a Continuation; the rest return directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TakoPreviewCallbacks {
    Unit onItemSelected(VideoData2 video);

    Object onImageClicked(TakoContentPreviewItem.Image image, Continuation<? super Unit> continuation);

    Object onTagsSubmitted(List<String> tags, String title, Map<String, String> extras, boolean autoFill, List<String> removedTags, Continuation<? super Unit> continuation);

    void onToast(String message);

    void onBack();

    Unit onItemRemoved(VideoData2 video);
}
