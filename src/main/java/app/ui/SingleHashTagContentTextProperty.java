/*
 * Exposes the contentText of SingleHashTagStickerModel as a property reference whose getter
 * returns a String, through one shared singleton.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.single.SingleHashTagStickerModel;

public final class SingleHashTagContentTextProperty extends PropertyReference3
{
	public static final SingleHashTagContentTextProperty INSTANCE = new SingleHashTagContentTextProperty();

	public SingleHashTagContentTextProperty()
	{
		super(SingleHashTagStickerModel.class, "contentText", "getContentText()Ljava/lang/String;", 0);
	}

	@Override
	public Object get(Object receiver)
	{
		// The receiver must be a SingleHashTagStickerModel, or the cast throws ClassCastException.
		return ((SingleHashTagStickerModel) receiver).getContentText();
	}
}
