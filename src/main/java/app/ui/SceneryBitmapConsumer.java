/*
 * Receives a bitmap as a consumer callback and stores it in the captured scenery content's image
 * content. It then forwards the bitmap to the picture view model as a SceneryPictureBitmapAction.
 * Begin and end trace marks with the same label bracket this work.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.picturechunk.SceneryPictureViewModel;
import com.bytedance.android.livesdk.model.ImageContent;
import com.bytedance.android.livesdk.model.SceneryContent;

public final class SceneryBitmapConsumer<T> implements ValueConsumer {
    public final SceneryContent content;
    public final SceneryPictureViewModel model;

    public SceneryBitmapConsumer(SceneryContent sceneryContent, SceneryPictureViewModel sceneryPictureViewModel) {
        this.content = sceneryContent;
        this.model = sceneryPictureViewModel;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SceneryPictureViewModel@1920.initialCurrentSceneryBoard$2$1");
        // The value must be a Bitmap or null; any other type fails this cast with
        // ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        ImageContent imageContent = this.content.imageContent;
        // Content with no image content skips the store, but the bitmap is still forwarded to the
        // view model below.
        if (imageContent != null) {
            imageContent.bitmap = bitmap;
        }
        SceneryPictureViewModel sceneryPictureViewModel = this.model;
        sceneryPictureViewModel.withState(new SceneryPictureBitmapAction(sceneryPictureViewModel, bitmap));
        TraceLogger.end("SceneryPictureViewModel@1920.initialCurrentSceneryBoard$2$1");
    }
}
