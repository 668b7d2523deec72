/*
 * Builds and opens the sticker-creation route. The conversation id and type travel in a bundle,
 * while enter method, enter source and story id go as separate parameters. Mask bits can replace
 * enterFrom and storyId before anything is sent.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

public final class StickerCreationRouter {
    /**
     * Bits of defaultsMask replace arguments. 16 gives a new bundle, otherwise the bundle is null
     * unless a conversation id or type needs one.
     * 32 sets enterFrom to "chat". 64 sets storyId to null.
     */
    public static void openStickerCreation(
            StickerCreationRouter router,
            Context context,
            String conversationId,
            Integer conversationType,
            EnterMethod5 enterMethod,
            String enterFrom,
            Long storyId,
            int defaultsMask) {
        Bundle bundle;
        if ((defaultsMask & 16) != 0) {
            bundle = new Bundle();
        } else {
            bundle = null;
        }

        if ((defaultsMask & 32) != 0) {
            enterFrom = "chat";
        }

        if ((defaultsMask & 64) != 0) {
            storyId = null;
        }

        // A bundle is created here only when a conversation field needs it, so the puts below
        // never get a null bundle for a present value; e.g. mask 0 with an id and no type creates
        // one holding only the id.
        if (bundle == null && (conversationId != null || conversationType != null)) {
            bundle = new Bundle();
        }
        if (conversationId != null) {
            ViewUtils5.putString("conversationId", conversationId, bundle);
        }
        if (conversationType != null) {
            bundle.putInt("conversationType", conversationType.intValue());
        }

        SmartRoute route = SmartRouter.buildRoute(
                context,
                "//im/creation/sticker__impl"
        );
        // The bundle can still be null here when bit 16 is clear and both conversation fields are
        // null.
        route.withParam(bundle);
        route.withParam("sticker_enter_method", enterMethod);
        route.withParam("enter_from", enterFrom);
        route.withParam("story_id", storyId);
        route.open();
    }
}
