/*
 * Static hooks, one per subscriber callback, each taking the listener that received the event
 * followed by that callback's own arguments. Every body is empty, so a call returns at once and
 * changes no state. SubscriberListenerAdapter calls eight of them: audio play state, audio
 * properties, video play state, both video stall kinds, super-resolution changes, SEI stream
 * changes and simulcast fallback. Their signatures mirror ILyraxSubscriberListener, so arguments
 * pass through unchanged.
 */
package app.ui;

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

public final class SubscriberListenerDispatch {
   /**
    * Takes the stream id as well as the state, unlike the video play-state hook.
    */
   public static void audioFramePlayState(ILyraxSubscriberListener listener, String streamId, LyraxFirstFramePlayState state) {
   }

   public static void audioFirstFrameDecoded(ILyraxSubscriberListener listener) {
   }

   public static void audioPropertiesReport(ILyraxSubscriberListener listener, LyraxAudioPropertiesInfo info) {
   }

   public static void audioRenderStallStart(ILyraxSubscriberListener listener, long timestamp) {
   }

   public static void audioRenderStallEnd(ILyraxSubscriberListener listener, long timestamp) {
   }

   public static void videoFramePlayState(ILyraxSubscriberListener listener, LyraxFirstFramePlayState state) {
   }

   public static void videoFirstFrameDecoded(ILyraxSubscriberListener listener, LyraxVideoFrameInfo info) {
   }

   public static void videoFirstFrameDemuxed(ILyraxSubscriberListener listener, LyraxVideoFrameInfo info) {
   }

   /**
    * The stall duration arrives exactly as the adapter's callback received it.
    */
   public static void videoPreDecodeStall(ILyraxSubscriberListener listener, long duration) {
   }

   public static void videoDecodeStall(ILyraxSubscriberListener listener, long duration) {
   }

   public static void videoSizeChanged(ILyraxSubscriberListener listener, LyraxVideoFrameInfo info) {
   }

   public static void networkQuality(ILyraxSubscriberListener listener, LyraxNetworkQualityStats stats) {
   }

   public static void statsReport(ILyraxSubscriberListener listener, LyraxSubscriberStats stats) {
   }

   /**
    * Takes the message string as well, which the adapter's posted runnable for this event does not
    * carry.
    */
   public static void subscriberStateChanged(ILyraxSubscriberListener listener, LyraxSubscriberState state, String message, LyraxErrorCode code) {
   }

   public static void videoDecoderError(ILyraxSubscriberListener listener, int errorCode, String message) {
   }

   public static void videoSuperResolutionModeChanged(ILyraxSubscriberListener listener, LyraxVideoSuperResolutionMode mode, LyraxVideoSuperResolutionModeChangedReason reason) {
   }

   /**
    * The adapter posts SEI data to workerHandler rather than calling this hook.
    */
   public static void videoSeiReceived(ILyraxSubscriberListener listener, LyraxVideoExtraData data) {
   }

   public static void videoSeiStreamChanged(ILyraxSubscriberListener listener, LyraxVideoSEIStreamEvent event) {
   }

   public static void videoSimulcastFallback(ILyraxSubscriberListener listener, LyraxVideoSimulcastSubscribeFallbackInfo info) {
   }
}
