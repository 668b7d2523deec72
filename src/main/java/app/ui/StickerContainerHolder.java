/*
 * Plain holder that ties a view and its post to a supplier of sticker touch listeners, with slots
 * for the sticker container and share parameters.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function0;

public final class StickerContainerHolder {
	public final View view;
	public Aweme aweme;
	public final Function0<StickerTouchListener> touchListenerProvider;
	public AddYoursStickerContainer container;
	public ShareParams sceneParams;
   public StickerContainerHolder(View view, Aweme aweme, Function0<? extends StickerTouchListener> touchListenerProvider) {
      this.view = view;
      this.aweme = aweme;
      // The cast only drops the wildcard and adds no runtime check.
      this.touchListenerProvider = (Function0<StickerTouchListener>) touchListenerProvider;
   }
}
