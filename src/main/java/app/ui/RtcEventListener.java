/*
 * Declares seven void RTC callbacks, most of them keyed by a String id, covering messages,
 * timestamps, surface binding and rendering, joins and session end.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessage;

public interface RtcEventListener {
   void onRtcMessageFrom(String id, LinkLayerRTCMessage message);

   /**
    * extraTime is a boxed Long and may be null.
    */
   void onTimestampEvent(long time, String id, Long extraTime);

   void onSurfaceRendered(ViewModeSwitchMap switchMap, String id, SurfaceView surfaceView, Layer layer);

   void onStateChanged(SeiFrameInfo frameInfo, LinkMicSeiData seiData, boolean flag);

   void onSurfaceBound(String id, SurfaceView surfaceView);

   void onUserJoined(String id);

   void onRtcEnded();
}
