/*
 * Exposes the editable flag of SingleHashTagStickerModel as a property reference through one
 * shared singleton.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.single.SingleHashTagStickerModel;

public final class SingleHashTagEditableProperty extends PropertyReference3
{
	public static final SingleHashTagEditableProperty INSTANCE = new SingleHashTagEditableProperty();

	public SingleHashTagEditableProperty()
	{
		super(SingleHashTagStickerModel.class, "editable", "getEditable()Z", 0);
	}

	@Override
	public Object get(Object receiver)
	{
		// The receiver must be a SingleHashTagStickerModel, or the cast throws ClassCastException.
		return ((SingleHashTagStickerModel) receiver).getEditable();
	}
}
