/*
 * Sticker contract: binds stickers for an Aweme into a host and reports a Boolean through a
 * callback, follows Aweme changes, exposes its page and takes a timeout.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface StickerController3 {
   void bindStickers(StickerListHost host, Context context, Aweme aweme, Function1<? super Boolean, Unit> callback);

   PowerPageBase getStickerPage();

   void onAwemeChanged(Aweme aweme);

   void setStickerTimeout(long timeout);
}
