/*
 * Immutable holder for one short video upload: session id, video card, privacy flag, extras map
 * and short video context, plus the conversation and monitor options. Each argument is stored as
 * given with no checks, so the map stays shared with the caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;

import java.util.Map;

public final class ShortVideoUploadParams {
   public final String sessionId;
   public final VideoCardParams videoCard;
   public final boolean isPrivate;
   public final Map<String, String> extras;
   public final BaseShortVideoContext context;
   public final Conversation sendRequest;
   public final SendMessageMonitorInitParams sendOptions;

   public ShortVideoUploadParams(String sessionId, VideoCardParams videoCard, boolean isPrivate, Map<String, String> extras, BaseShortVideoContext context, Conversation sendRequest, SendMessageMonitorInitParams sendOptions) {
      this.sessionId = sessionId;
      this.videoCard = videoCard;
      this.isPrivate = isPrivate;
      this.extras = extras;
      this.context = context;
      this.sendRequest = sendRequest;
      this.sendOptions = sendOptions;
   }
}
