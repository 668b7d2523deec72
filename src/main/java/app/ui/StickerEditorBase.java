/*
 * An abstract sticker view base that passes its four constructor arguments unchanged to
 * BaseStickerView2 and adds no behavior.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

public abstract class StickerEditorBase<T extends StickerModel> extends BaseStickerView2<T> {
    public StickerEditorBase(int i, Context context, AttributeSet attributeSet, StickerLayerConfig stickerLayerConfig) {
        super(i, context, attributeSet, stickerLayerConfig);
    }
}
