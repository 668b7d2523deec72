/*
 * Receives subscriber callbacks from the Lyrax library and hands them to one
 * LyraxPlayerController. First-frame audio, decode and demux events are recorded at once on the
 * controller's reporter. Most other events are wrapped, with their arguments and the controller,
 * in a runnable posted to the controller's workerHandler along with a fixed integer selector. The
 * rest go to SubscriberListenerDispatch, with this adapter as the listener argument. When reporter
 * or workerHandler is null, the part that needs it is skipped without error.
 */
package app.ui;

import Y.ARunnableS25S0100100_20;
import Y.ARunnableS30S0101000_20;
import Y.ARunnableS60S0300000_20;
import Y.ARunnableS86S0200000_20;

import android.os.Handler;

import com.ss.lyrax.LyraxErrorCode;
import com.ss.lyrax.audio.LyraxAudioPropertiesInfo;
import com.ss.lyrax.stream.LyraxFirstFramePlayState;
import com.ss.lyrax.stream.LyraxNetworkQualityStats;
import com.ss.lyrax.stream.LyraxSubscriberStats;
import com.ss.lyrax.subscriber.ILyraxSubscriberListener;
import com.ss.lyrax.subscriber.LyraxSubscriberState;
import com.ss.lyrax.video.LyraxVideoExtraData;
import com.ss.lyrax.video.LyraxVideoFrameInfo;
import com.ss.lyrax.video.LyraxVideoSEIStreamEvent;
import com.ss.lyrax.video.LyraxVideoSimulcastSubscribeFallbackInfo;
import com.ss.lyrax.video.LyraxVideoSuperResolutionMode;
import com.ss.lyrax.video.LyraxVideoSuperResolutionModeChangedReason;

public final class SubscriberListenerAdapter implements ILyraxSubscriberListener {
   /**
    * Controller whose reporter, workerHandler and networkStats these callbacks read or write.
    */
   public final LyraxPlayerController owner;

   public SubscriberListenerAdapter(LyraxPlayerController owner) {
      this.owner = owner;
   }

   @Override
   public final void onAudioFramePlayStateChanged(String streamId, LyraxFirstFramePlayState state) {
      SubscriberListenerDispatch.audioFramePlayState(this, streamId, state);
   }

   @Override
   public final void onFirstAudioFrameDecoded() {
      // Reads the clock on the callback thread, so the recorded time is when the library reported
      // the frame. The time is recorded only while the reporter's audioActive flag is set.
      LyraxPlayerLogProcessor reporter = this.owner.reporter;
      if (reporter != null) {
         long now = System.currentTimeMillis();
         if (reporter.audioActive) {
            reporter.recordFirstFrame(MediaType.AUDIO, now);
         }

      }
   }

   @Override
   public final void onAudioPropertiesReport(LyraxAudioPropertiesInfo info) {
      SubscriberListenerDispatch.audioPropertiesReport(this, info);
   }

   @Override
   public final void onAudioRenderStallStart(long timestamp) {
      LyraxPlayerController controller = this.owner;
      Handler handler = controller.workerHandler;
      if (handler != null) {
         // Stall start and stall end use the same runnable type and differ only in the selector: 5
         // here and 6 for the end.
         ViewUtils.postRunnable(handler, new ARunnableS25S0100100_20(timestamp, controller, 5));
      }

   }

   @Override
   public final void onAudioRenderStallEnd(long timestamp) {
      LyraxPlayerController controller = this.owner;
      Handler handler = controller.workerHandler;
      if (handler != null) {
         ViewUtils.postRunnable(handler, new ARunnableS25S0100100_20(timestamp, controller, 6));
      }

   }

   @Override
   public final void onVideoFramePlayStateChanged(LyraxFirstFramePlayState state) {
      SubscriberListenerDispatch.videoFramePlayState(this, state);
   }

   @Override
   public final void onVideoFirstFrameDecoded(LyraxVideoFrameInfo info) {
      LyraxPlayerLogProcessor reporter = this.owner.reporter;
      if (reporter != null) {
         long timestampMs;
         // A null frame info is still recorded, with timestamp 0.
         if (info != null) {
            timestampMs = info.timestampMs;
         } else {
            timestampMs = 0L;
         }

         // Recorded directly on the calling thread rather than posted through workerHandler.
         reporter.recordPullLocation(PullLocation.LyraxPlayerPullLocation_Decode, timestampMs);
      }

   }

   @Override
   public final void onVideoFirstFrameDemuxed(LyraxVideoFrameInfo info) {
      LyraxPlayerLogProcessor reporter = this.owner.reporter;
      if (reporter != null) {
         long timestampMs;
         if (info != null) {
            timestampMs = info.timestampMs;
         } else {
            timestampMs = 0L;
         }

         // Same as the decode case, but tagged with the demux pull location.
         reporter.recordPullLocation(PullLocation.LyraxPlayerPullLocation_Demux, timestampMs);
      }

   }

   @Override
   public final void onVideoPreDecodeStallHappened(long duration) {
      SubscriberListenerDispatch.videoPreDecodeStall(this, duration);
   }

   @Override
   public final void onVideoDecodeStallHappened(long duration) {
      SubscriberListenerDispatch.videoDecodeStall(this, duration);
   }

   @Override
   public final void onVideoSizeChanged(LyraxVideoFrameInfo info) {
      LyraxPlayerController controller = this.owner;
      Handler handler = controller.workerHandler;
      if (handler != null) {
         // Posts the frame info and controller under selector 113; nothing on the controller
         // changes here before the post.
         ViewUtils.postRunnable(handler, new ARunnableS86S0200000_20(info, controller, 113));
      }

   }

   @Override
   public final void onNetworkQuality(LyraxNetworkQualityStats stats) {
      LyraxPlayerController controller = this.owner;
      // Stored on the callback thread before any posting, so the stats are kept even when
      // workerHandler is null.
      controller.networkStats = stats;
      // The event is built from the same stats, so the posted event and the stored stats agree.
      QualityEvent event = LyraxPlayerController.createQualityEvent(0, stats);
      controller = this.owner;
      Handler handler = controller.workerHandler;
      if (handler != null) {
         // Here the controller comes before the payload, as in the SEI post; the size and stats
         // posts put the payload first.
         ViewUtils.postRunnable(handler, new ARunnableS86S0200000_20(controller, event, 114));
      }

   }

   @Override
   public final void onStatsReport(LyraxSubscriberStats stats) {
      LyraxPlayerController controller = this.owner;
      Handler handler = controller.workerHandler;
      if (handler != null) {
         ViewUtils.postRunnable(handler, new ARunnableS86S0200000_20(stats, controller, 115));
      }

   }

   @Override
   public final void onSubscriberStateChanged(LyraxSubscriberState state, String message, LyraxErrorCode code) {
      LyraxPlayerController controller = this.owner;
      Handler handler = controller.workerHandler;
      if (handler != null) {
         // Posts the state, controller and error code with selector 33; the message string is not
         // passed on.
         ViewUtils.postRunnable(handler, new ARunnableS60S0300000_20(state, controller, code, 33));
      }

   }

   @Override
   public final void onVideoDecoderError(int errorCode, String message) {
      LyraxPlayerController controller = this.owner;
      Handler handler = controller.workerHandler;
      if (handler != null) {
         // Only the error code and the controller are posted, under selector 15; the message is
         // not passed on.
         ViewUtils.postRunnable(handler, new ARunnableS30S0101000_20(errorCode, controller, 15));
      }

   }

   @Override
   public final void onVideoSuperResolutionModeChanged(LyraxVideoSuperResolutionMode mode, LyraxVideoSuperResolutionModeChangedReason reason) {
      // Forwarded with this adapter as the listener argument, like the other dispatch calls.
      SubscriberListenerDispatch.videoSuperResolutionModeChanged(this, mode, reason);
   }

   @Override
   public final void onVideoSEIReceived(LyraxVideoExtraData data) {
      LyraxPlayerController controller = this.owner;
      Handler handler = controller.workerHandler;
      if (handler != null) {
         // SEI data is posted with selector 117 instead of going through
         // SubscriberListenerDispatch.
         ViewUtils.postRunnable(handler, new ARunnableS86S0200000_20(controller, data, 117));
      }

   }

   @Override
   public final void onVideoSEIStreamChanged(LyraxVideoSEIStreamEvent event) {
      SubscriberListenerDispatch.videoSeiStreamChanged(this, event);
   }

   @Override
   public final void onVideoSimulcastFallback(LyraxVideoSimulcastSubscribeFallbackInfo info) {
      SubscriberListenerDispatch.videoSimulcastFallback(this, info);
   }
}
