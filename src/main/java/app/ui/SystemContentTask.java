/*
 * Single notice handler for permission messages on a chat page. shouldRun decides whether a system
 * message may show, createView swaps the page's top area for the system content and logs at most
 * one analytics event, and onDetach resets the top tip. The session and view given at construction
 * are shared by these steps.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.chatroom.api.IIMChatAnalytics;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.content.SystemContent;
import com.ss.android.ugc.aweme.im.service.analytics.IImDmProminenceAnalytics;

import java.util.Map;

public final class SystemContentTask extends AbstractSingleNoticeHandler {
   /**
    * Session used by shouldRun for its TCM checks; createView reads the view's own sessionInfo
    * instead.
    */
   public final SessionInfo session;
   public final ChatPageView view;

   public SystemContentTask(SessionInfo session, ChatPageView view) {
      // Registers this handler under the PERMISSION_MESSAGE notice type.
      super(NoticeType.PERMISSION_MESSAGE);
      this.session = session;
      this.view = view;
   }

   @Override
   public final Object shouldRun(NoticeTask task, TaskContinuation continuation) {
      // The task is cast without a check, so any other task type throws ClassCastException.
      SystemMessage message = (SystemMessage) task;
      // In debug mode every message runs; otherwise a single-chat TCM conversation id, a ChatInfo
      // session marked TCM, or a filtered category each blocks it.
      boolean debugMode = debugConfig.isDebugMode();
      boolean shouldRun = true;
      if (!debugMode) {
         if (!ChatInfoUtils.isSingleChatTcmById(this.session.getConversationId())) {
            SessionInfo info = this.session;
            if (info instanceof ChatInfo && ((ChatInfo) info).isTCM()) {
               shouldRun = false;
            } else if (ConversationFilter.isFiltered(message.category)) {
               shouldRun = false;
            }
         } else {
            shouldRun = false;
         }
      }
      // The boolean is returned boxed as the Object result.
      return shouldRun;
   }

   @Override
   public final Object createView(NoticeTask task) {
      SystemMessage message = (SystemMessage) task;
      ChatPageView view = this.view;
      SystemContent content = message.content;
      String userType = "";
      // The top banner is cleared and the avatar and follow button are hidden before the system
      // content is shown.
      view.showTopBanner("");
      SafeImageView topAvatarImageView = view.getTopAvatarImageView();
      if (topAvatarImageView != null) {
         int visibility = topAvatarImageView.getVisibility();
         // 8 is View.GONE, and the old visibility is passed along so the change can be animated.
         topAvatarImageView.setVisibility(8);
         AttachInfoRecomputeHelper.animateVisibility(visibility, 8, topAvatarImageView);
      }

      TuxTextView topFollowButton = view.getTopFollowButton();
      if (topFollowButton != null) {
         ViewUtils5.setViewVisibility(topFollowButton, 8);
      }

      view.showSystemContent(content);
      SystemContent.Key[] template = content.getTemplate();
      int index = 0;
      if (template != null) {
         // When the first template key has action 8, only a notice-show event is logged and the
         // prominence path below is skipped.
         SystemContent.Key firstKey = ArrayUtils.getFirst(template);
         if (firstKey != null && firstKey.getAction() == 8) {
            IIMChatAnalytics.Companion.getClass();
            IIMChatAnalytics chatAnalytics = ChatAnalyticsProvider.create();
            if (chatAnalytics != null) {
               chatAnalytics.logNoticeShow(view.sessionInfo, ServiceLocator15.INSTANCE.getCurrentUserId());
            }

            return view;
         }
      }

      // Otherwise the template is read again and scanned for the first key that
      // MessageContentParser accepts.
      SystemContent.Key[] keys = content.getTemplate();
      if (keys != null) {
         int length = keys.length;
         // Only the first key accepted by the parser is reported.
         for (; index < length; index++) {
            SystemContent.Key key = keys[index];
            MessageContentParser.INSTANCE.getClass();
            if (MessageContentParser.isValidKey(key)) {
               if (key != null) {
                  Map<String, String> extra = key.getExtra();
                  if (extra != null) {
                     // user_type stays an empty string when the key has no extra or no such entry.
                     String extraUserType = extra.get("user_type");
                     if (extraUserType != null) {
                        userType = extraUserType;
                     }
                  }

                  IImDmProminenceAnalytics.Companion.getClass();
                  IImDmProminenceAnalytics prominenceAnalytics = ProminenceAnalyticsProvider.create();
                  if (prominenceAnalytics != null) {
                     SessionInfo info = view.sessionInfo;
                     if (info != null) {
                        Map<String, String> sceneExtra = key.getExtra();
                        String scene;
                        // scene falls back to "minor_protection" when the extra or its scene entry
                        // is missing, e.g. an extra holding only user_type "teen" logs scene
                        // minor_protection with user type teen.
                        if (sceneExtra == null || (scene = sceneExtra.get("scene")) == null) {
                           scene = "minor_protection";
                        }
                        prominenceAnalytics.logProminenceShow(info, scene, userType, ServiceLocator15.INSTANCE.getCurrentUserId());
                        return view;
                     }
                     return view;
                  }
               }
               // Every path returns the same view, whether or not a valid key, an analytics
               // service or a session exists.
               return view;
            }
         }
         return view;
      }

      return view;
   }

   @Override
   public final void onDetach() {
      this.view.resetTopTip();
   }
}
