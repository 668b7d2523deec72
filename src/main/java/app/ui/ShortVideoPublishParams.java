/*
 * Immutable holder for one short video publish: session id, privacy flag, extras map and short
 * video context, plus the conversation, picture card and monitor options used for the send. The
 * constructor stores each argument as given, with no null checks, so the extras map is shared with
 * the caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;

import java.util.Map;

public final class ShortVideoPublishParams {
   public final String sessionId;
   public final boolean isPrivate;
   public final Map<String, String> extras;
   public final BaseShortVideoContext context;
   public final Conversation sendRequest;
   public final PictureCardWrapper sendResult;
   public final SendMessageMonitorInitParams sendOptions;

   public ShortVideoPublishParams(String sessionId, boolean isPrivate, Map<String, String> extras, BaseShortVideoContext context, Conversation sendRequest, PictureCardWrapper sendResult, SendMessageMonitorInitParams sendOptions) {
      this.sessionId = sessionId;
      this.isPrivate = isPrivate;
      this.extras = extras;
      this.context = context;
      this.sendRequest = sendRequest;
      this.sendResult = sendResult;
      this.sendOptions = sendOptions;
   }
}
