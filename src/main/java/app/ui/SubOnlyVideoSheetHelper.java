package app.ui;

import android.content.Context;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscriptionFAQSetting;
import com.bytedance.android.livesdkapi.host.IHostSetting;
import com.bytedance.android.livesdkapi.host.IHostSubscription;
import com.bytedance.android.livesdkapi.subscribe.subonlyvideo.SubOnlyVideoOpenParams;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.tux.sheet.sheet.TuxSheet;

import kotlin.jvm.functions.Function0;

/**
 * Launches the Sub Only Video content list sheet.
 * Also forwards to the host setting service and handles the FAQ click on the privilege detail page.
 */
public final class SubOnlyVideoSheetHelper {
    public static final int NONE = 0;

    /**
     * Show the sub-only video content list in a bottom sheet.
     */
    public static void showSubOnlyVideoSheet(
            FragmentManager fragmentManager,
            EventRequest request,
            User currentUser,
            int screenHeight,
            Function0 onDismiss) {

        // The sheet opens for request.target when it is a User, otherwise for currentUser. A
        // target without a sec_uid keeps its own id but takes currentUser's sec_uid. currentUser
        // must be non-null, because isSelf below reads its id.
        long anchorId;
        String anchorSecUid;

        // Use the request target's id and sec_uid, falling back to the current user
        if (request.target instanceof User) {
            User targetUser = (User) request.target;
            anchorId = targetUser != null ? targetUser.getId() : currentUser.getId();
            anchorSecUid = targetUser != null && targetUser.getSecUid() != null
                    ? targetUser.getSecUid() : currentUser.getSecUid();
        } else {
            anchorId = currentUser.getId();
            anchorSecUid = currentUser.getSecUid();
        }

        SubOnlyVideoOpenParams openParams = request.openParams;
        // A missing openParams or enterMethod becomes an empty string, so the list fragment never
        // receives a null enter method.
        String enterMethod = openParams != null && openParams.enterMethod != null ? openParams.enterMethod : "";

        // Create the content list fragment
        Fragment contentFragment = ServiceLocator.getService(IHostSubscription.class).createSubOnlyVideoListFragment(
                anchorId == currentUser.getId(),   // isSelf
                null,
                anchorId,                             // anchorId
                anchorSecUid,                         // anchorSecUid
                request.source,                       // source
                enterMethod,                          // enterMethod
                request.autoOpen,
                new SheetDismissCallbackAlt(),
                openParams,                           // openParams
                onDismiss
        );

        // The content fragment is built even when fragmentManager is null. Then nothing is shown,
        // and onDismiss is not called here.
        if (fragmentManager != null) {
            // Create and show the bottom sheet with the content list fragment
            SheetConfig sheetConfig = new SheetConfig(false, 0);
            // The sheet height is 73% of the screen height, rounded. For example, 2400 px gives
            // 1752 px.
            final int heightPx = UIUtils.round(0.73F * screenHeight);

            // Set the content fragment on the TuxSheet BEFORE show()
            TuxSheet sheet = sheetConfig.sheet;
            sheet.contentFragment = contentFragment;
            sheet.dismissible = true;
            sheetConfig.setState(1);

            TuxSheet sizedSheet = sheetConfig.sheet;
            sizedSheet.height = heightPx;
            sizedSheet.fullScreen = true;
            sizedSheet.blackMaskEnabled = false;

            // SubOnlyVideoSheetLauncher uses the same tag, so both paths add the sheet under one
            // name.
            sizedSheet.show(fragmentManager, "SUB_VIDEO_CONTENT_LIST_TAG");
        }
    }

    /**
     * Forwards to the host setting service when both the id and the last argument are present.
     */
    public static void openSettingPage(Context context, Long anchorId, String enterSource, String description) {
        // Nothing happens unless both anchorId and description are non-null. context and
        // enterSource are forwarded as given. The service takes enterSource before the id.
        if (anchorId != null && description != null) {
            ServiceLocator.getService(IHostSetting.class).openPage(
                    context, enterSource, anchorId.longValue(), description);
        }
    }

    /**
     * Handle FAQ click on the privilege detail page.
     */
    public static void openFaqPopup(SubscriptionPrivilegeDetailFragment fragment) {
        // A detached fragment has no activity. Then no popup opens and no event is logged.
        FragmentActivity hostActivity = fragment.getActivity();
        if (hostActivity != null) {
            int screenHeight = DisplayUtils.getScreenHeight();
            // The popup height is 70% of the screen, truncated and passed through px2dp. For
            // example, 2400 px gives 1680 px before conversion.
            String url = UriProtector.parse(LiveSubscriptionFAQSetting.INSTANCE.getValue()
                    .getUserFaqPopup("privilege_page")).buildUpon()
                    .appendQueryParameter("height",
                            String.valueOf(DisplayUtils.px2dp((int) (0.7F * screenHeight))))
                    .build().toString();
            ServiceLocator.getService(IActionHandlerService.class).handle(hostActivity, url);

            // Event log: track FAQ entrance click
            EventLogBuilder eventLog = LiveEventFactory.createEvent("livesdk_subscribe_faq_entrance_click");
            eventLog.setChannelGlobals();
            eventLog.putValue("privilege_page", "show_entrance");
            eventLog.send();
        }
    }

    /**
     * Parses a color string, returning 0 if it is invalid.
     */
    public static int parseColor(String colorString) {
        try {
            // Any failure, including a null or unknown string, yields 0, the same value as a
            // parsed transparent black.
            return Color.parseColor(colorString);
        } catch (Exception ex) {
            return 0;
        }
    }
}
