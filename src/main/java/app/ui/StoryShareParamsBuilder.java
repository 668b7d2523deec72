/*
 * Builds the common story event parameters from a VideoPublishEditModel and sends the
 * post-to-story panel click event with them plus three click-specific keys.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class StoryShareParamsBuilder {
  public static final StoryShareParamsBuilder INSTANCE = new StoryShareParamsBuilder();

  /**
   * model must be non-null, as its creative info is read directly; shoot_way is fixed to story,
   * while content source and enter-from come from PublishEditHelper3.
   */
  public static EventParams7 buildStoryShareParams(VideoPublishEditModel model) {
    EventParams7 eventParams = new EventParams7();
    eventParams.putString("creation_id", model.creativeModel.creativeInfo.getCreationId());
    eventParams.putString("shoot_way", "story");
    eventParams.putString("content_source", PublishEditHelper3.getContentSourceType(model));
    eventParams.putString("shoot_enter_from", PublishEditHelper3.getEnterFromForMob(model, true));
    eventParams.putString("shoot_enter_method", model.getShootEnterMethod());
    return eventParams;
  }

  public static void reportStoryShareClick(VideoPublishEditModel model, String sttResult, String audienceFooterType) {
    // A null model sends no event.
    if (model == null) {
      return;
    }
    EventParams7 eventParams7 = buildStoryShareParams(model);
    eventParams7.putString("message_button_show_way", "story_edit_page_share_panel");
    eventParams7.putString("click_result", sttResult);
    eventParams7.putString("audience_footer_type", audienceFooterType);
    // Sends the params map under a fixed event name.
    EventTracker6.sendEvent("story_edit_page_post_to_story_panel_click", eventParams7.params);
  }
}
