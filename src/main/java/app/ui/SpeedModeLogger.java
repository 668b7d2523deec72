/*
 * Two static helpers build EventParams from a ShortVideoContext and send them through
 * EventTracker.trackEventAll: choose_speed_mode with the picked mode, and edit_speed with a show
 * or hide status read from the speed config. Both stamp creation id, shoot way, video_shoot_page
 * and the shoot tab name.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import record.InteractionMode;

public final class SpeedModeLogger {

    public static final void logSpeedModeChoice(ShortVideoContext shortVideoContext,
            InteractionMode speedMode) {
        EventParams eventParams = new EventParams();
        eventParams.putString("creation_id", shortVideoContext.getCreationId());
        eventParams.putString("shoot_way", shortVideoContext.shootWay);
        eventParams.putInt(shortVideoContext.draftId, "draft_id");
        eventParams.putString("speed_mode", speedMode.description());
        eventParams.putString("shoot_page", "video_shoot_page");
        eventParams.putString("shoot_tab_name", shortVideoContext.getShootTabName());
        EventTracker.trackEventAll("choose_speed_mode", eventParams.params);
    }

    public static final void logEditSpeed(ShortVideoContext shortVideoContext) {
        EventParams eventParams = new EventParams();
        eventParams.putString("creation_id", shortVideoContext.getCreationId());
        eventParams.putString("shoot_way", shortVideoContext.shootWay);
        // to_status is show when the speed config reports speed editing enabled for the argument
        // false, else hide.
        eventParams.putString("to_status", ServiceLocator.getInstance().getSpeedConfig().isSpeedEditEnabled(false) ? "show" : "hide");
        // Unlike logSpeedModeChoice, draft_id is sent only when nonzero and new_draft_id only when
        // non-empty; length() requires newDraftId to be non-null.
        if (shortVideoContext.draftId != 0) {
            eventParams.putInt(shortVideoContext.draftId, "draft_id");
        }
        if (shortVideoContext.newDraftId.length() > 0) {
            eventParams.putString("new_draft_id", shortVideoContext.newDraftId);
        }
        eventParams.putString("shoot_page", "video_shoot_page");
        eventParams.putString("shoot_tab_name", shortVideoContext.getShootTabName());
        EventTracker.trackEventAll("edit_speed", eventParams.params);
    }
}
