/*
 * Relays each seek message to the owner's current playbackListener, passing msg.arg1 as the
 * progress and false as the second argument; nothing happens while the listener is null.
 */
package app.ui;

import android.os.Message;

public final class SeekMessageHandler implements MessageHandler {

   public final NleCropComponent2 owner;

   public SeekMessageHandler(NleCropComponent2 owner) {
      this.owner = owner;
   }

   @Override
   public void handleMsg(Message msg) {
      TrackSeekCallback callback = owner.playbackListener;
      if (callback != null) {
         callback.onSeekProgress(msg.arg1, false);
      }
   }
}
