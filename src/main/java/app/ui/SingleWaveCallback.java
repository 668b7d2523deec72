/*
 * Delivers one loaded wave to a WaveBeanListener: a clone when the result is a MusicWaveBean,
 * otherwise null. A null listener drops the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;

public final class SingleWaveCallback implements WaveDataCallback {
   public final WaveBeanListener callback;

   public SingleWaveCallback(WaveBeanListener callback) {
      this.callback = callback;
   }

   @Override
   public final void onResult(Object data) {
      // Logs whether the load returned nothing before dispatching.
      String message = "OLD_DRAFT AudioWaveDataIsNull:" + (data == null);
      ToolsLog.debug(message);
      WaveBeanListener listener = this.callback;
      if (listener != null) {
         if (data != null && data instanceof MusicWaveBean) {
            listener.onSingleLoaded(((MusicWaveBean)data).clone());
         } else {
            listener.onSingleLoaded(null);
         }
      }
   }
}
