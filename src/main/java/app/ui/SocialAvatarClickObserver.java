/*
 * Singleton consumer that logs a click analytics event for a social avatar sticker, wrapped in
 * trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.model.SocialAvatarStickerStruct;

import java.util.List;

public final class SocialAvatarClickObserver<T> implements Consumer2 {
    public static final SocialAvatarClickObserver INSTANCE = new SocialAvatarClickObserver<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("InfoStickerSocialAvatarListView@1991.initObserver$1");
        TripleSubscriber event = (TripleSubscriber) obj;
        String joinToString;
        SocialAvatarEventLogger socialAvatarEventLogger = SocialAvatarEventLogger.instance;
        // The event's first element is the sticker struct, and its expression list is joined into
        // a single string.
        List<String> expression = ((SocialAvatarStickerStruct) event.first).getExpression();
        // A null list or a null join result falls back to an empty string, so the parameter is
        // always present.
        if (expression == null || (joinToString = ListUtils17.joinToString(expression)) == null) {
            joinToString = "";
        }
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("action_type", "click");
        paramsBuilder.putSanitized("social_avatar_sticker_type", joinToString);
        // Sends the social_avatar_sticker_panel event with action_type click and the joined
        // sticker type.
        EventTracker43.trackEventAll("social_avatar_sticker_panel", paramsBuilder.params);
        TraceLogger.end("InfoStickerSocialAvatarListView@1991.initObserver$1");
    }
}
