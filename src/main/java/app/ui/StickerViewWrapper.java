/*
 * Creates an interactive emoji sticker container pointed at a resource path and returns that same
 * view on every request.
 */
package app.ui;

import android.content.Context;

public final class StickerViewWrapper implements ViewProvider6
{	
	public final InteractiveEmojiStickerContainer view;

	public StickerViewWrapper(Context context, String stickerResPath)
	{
		InteractiveEmojiStickerContainer container = new InteractiveEmojiStickerContainer(14, context, null);
		container.setPath(stickerResPath);
		// Built once in the constructor, so getView never creates a new container.
		view = container;
	}
	
	@Override 
	public final InteractiveEmojiStickerContainer getView()
	{
		return view;
	}
}
