/*
 * Builds the story event parameters from a VideoPublishEditModel and sends them under an event
 * name the caller supplies.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class StoryShootParamsBuilder {
  public static final StoryShootParamsBuilder INSTANCE = new StoryShootParamsBuilder();

  public static EventParams7 buildStoryShootParams(VideoPublishEditModel model) {
    EventParams7 eventParams = new EventParams7();
    eventParams.putString("creation_id", model.creativeModel.creativeInfo.getCreationId());
    eventParams.putString("shoot_way", "story");
    eventParams.putString("content_source", PublishEditHelper3.getContentSourceType(model));
    eventParams.putString("shoot_enter_from", PublishEditHelper3.getEnterFromForMob(model, true));
    eventParams.putString("shoot_enter_method", model.getShootEnterMethod());
    return eventParams;
  }

  /**
   * A null model sends nothing. Both branches build the same base params; only a non-null
   * messageButtonShowWay adds the message_button_show_way key, so null leaves the key out.
   */
  public static void sendStoryShootEvent(VideoPublishEditModel model, String messageButtonShowWay, String eventName) {
    if (model == null) {
      return;
    }
    EventParams7 eventParams7;
    if (messageButtonShowWay == null) {
      eventParams7 = buildStoryShootParams(model);
    } else {
      eventParams7 = buildStoryShootParams(model);
      eventParams7.putString("message_button_show_way", messageButtonShowWay);
    }
    // The event name is taken from the caller.
    EventTracker6.sendEvent(eventName, eventParams7.params);
  }
}
