/*
 * Exposes the clickable flag of SingleHashTagStickerModel as a property reference through one
 * shared singleton.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.single.SingleHashTagStickerModel;

public final class SingleHashTagClickableProperty extends PropertyReference3
{
	public static final SingleHashTagClickableProperty INSTANCE = new SingleHashTagClickableProperty();

	public SingleHashTagClickableProperty()
	{
		super(SingleHashTagStickerModel.class, "clickable", "getClickable()Z", 0);
	}

	@Override
	public Object get(Object receiver)
	{
		// The receiver must be a SingleHashTagStickerModel, or the cast throws ClassCastException.
		return ((SingleHashTagStickerModel) receiver).getClickable();
	}
}
