/*
 * Touch listener that forwards every sticker tap to the story sticker component and reports it as
 * handled, while leaving drags unhandled.
 */
package app.ui;

import android.graphics.PointF;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.component.StoryStickerComponent;

public final class StoryStickerTapHandler implements StickerTouchListener {

	public final StoryStickerComponent storyStickerComponent;

	public StoryStickerTapHandler(StoryStickerComponent storyStickerComponent) {
		this.storyStickerComponent = storyStickerComponent;
	}

	@Override
	public final boolean onStickerClick(InteractStickerStruct interactStickerStruct) {
		// Returns true whatever the component does with the tap.
		storyStickerComponent.onStickerClick(interactStickerStruct);
		return true;
	}

	@Override
	public final boolean onStickerDrag(
		InteractStickerStruct interactStickerStruct,
		PointF pointF
	) {
		// Drags are never claimed by this handler.
		return false;
	}
}
