/*
 * Exposes the visible flag of SingleHashTagStickerModel as a property reference through one shared
 * singleton.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.single.SingleHashTagStickerModel;

public final class SingleHashTagVisibleProperty extends PropertyReference3
{
	public static final SingleHashTagVisibleProperty INSTANCE = new SingleHashTagVisibleProperty();

	public SingleHashTagVisibleProperty()
	{
		super(SingleHashTagStickerModel.class, "visible", "getVisible()Z", 0);
	}

	@Override
	public Object get(Object receiver)
	{
		// The receiver must be a SingleHashTagStickerModel, or the cast throws ClassCastException.
		return ((SingleHashTagStickerModel) receiver).getVisible();
	}
}
