/*
 * Reports whether any sticker from the image panel's sticker presenter extends above or below a
 * given rectangle. Each sticker's unrotated visible rect is first rotated about its center.
 * Horizontal overflow is not checked here.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import java.util.List;

public final class StickerVisibleChecker implements GestureHelper2 {

    public final ImageStickerPanel editor;

    public StickerVisibleChecker(ImageStickerPanel editor) {
        this.editor = editor;
    }

    @Override
    public boolean isAnyStickerOutside(RectF rect) {
        StickerEngine stickerPresenter = editor.stickerPresenter;
        List<StickerModel> models = stickerPresenter.getStickers();
        if (models != null && !models.isEmpty()) {
            for (StickerModel model : models) {
                RectF r = model.getBaseModel().getVisibleRectWithoutRotationInContainer();
                Matrix matrix = new Matrix();
                matrix.postRotate(model.getBaseModel().getRotation(), r.centerX(), r.centerY());
                matrix.mapRect(r);
                // Example: rect top is 0 and bottom is 100, and a sticker spans 20 to 110 after
                // rotation. Its bottom exceeds 100, so the method returns true at once.
                if (!(r.top < rect.top) && !(r.bottom > rect.bottom)) {
                    continue;
                }
                return true;
            }
            return false;
        }
        return false;
    }
}
