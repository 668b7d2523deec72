/*
 * Runs as a state action on the picture view model. It puts the captured bitmap into the board
 * item's image content, but only when the board item's type is 6. It then sets a new
 * SceneryBitmapState with that bitmap in every case. The incoming state argument is not read.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.picturechunk.SceneryPictureViewModel;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.ImageContent;
import com.bytedance.android.livesdk.model.SceneryContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneryPictureBitmapAction extends LambdaBase implements Function1 {
    public final Bitmap bitmap;
    public final SceneryPictureViewModel model;

    public SceneryPictureBitmapAction(SceneryPictureViewModel sceneryPictureViewModel, Bitmap bitmap2) {
        super(1);
        this.model = sceneryPictureViewModel;
        this.bitmap = bitmap2;
    }

    @Override
    public final Object invoke(Object obj) {
        BoardItem boardItem = this.model.getHierarchyData().boardItem;
        // Any other type leaves the board item untouched, and so does a missing board item,
        // scenery content or image content. The state update below still happens.
        if (boardItem != null && boardItem.boardItemType == 6) {
            Bitmap bitmap2 = this.bitmap;
            SceneryContent sceneryContent = boardItem.sceneryContent;
            if (sceneryContent != null) {
                ImageContent imageContent = sceneryContent.imageContent;
                if (imageContent != null) {
                    imageContent.bitmap = bitmap2;
                }
            }
        }
        this.model.setState(new SceneryBitmapState(this.bitmap));
        return Unit.INSTANCE;
    }
}
