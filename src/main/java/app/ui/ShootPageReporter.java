/*
 * Builds the event parameters for the shooting page in text-to-picture multi-photo mode: fixed
 * entry and content-type strings, the content source, shoot way and creation id read from the
 * ShortVideoContext, and two flags set to 1.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class ShootPageReporter {
    public static final ShootPageReporter INSTANCE = new ShootPageReporter();

    public static ParamsBuilder buildShootParams(ShortVideoContext context) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_from", "video_shoot_page");
        paramsBuilder.putSanitized("content_type", "multi_photo");
        paramsBuilder.putSanitized("content_source", context.getContentInfo().getContentSource());
        paramsBuilder.putSanitized("shoot_way", context.shootWay);
        paramsBuilder.putSanitized("creation_id", context.getCreationId());
        // putInt takes the value first and the key second.
        paramsBuilder.putInt(1, "is_text_mode");
        paramsBuilder.putInt(1, "is_text_trans_pic");
        return paramsBuilder;
    }
}
