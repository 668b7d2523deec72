/*
 * Once its load event fires, tells the sticker music widget that loading has ended by putting
 * false under "music_loading" in the widget's DataCenter.
 */
package app.ui;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.choosemusic.widgets.StickerMusicWidget;

public final class StickerMusicLoadingCallback implements LoadListener {
   public final StickerMusicWidget widget;

   public StickerMusicLoadingCallback(StickerMusicWidget widget) {
       this.widget = widget;
   }

   @Override
   public final void onLoad() {
      DataCenter dataCenter = this.widget.dataCenter;
      Boolean loading = false;
      dataCenter.putValue(loading, "music_loading");
   }
}
