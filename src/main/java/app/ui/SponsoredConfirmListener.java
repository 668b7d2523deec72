/*
 * Confirm handler for the insert dialog built by BoardUpsertHandler. It clears one setting flag,
 * logs an agree click event with the anchor id and board entrance, launches
 * PromotionalCheckInsertJob with the handler and request on an IO-dispatcher scope, and dismisses
 * the dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.userservice.UserService;

public final class SponsoredConfirmListener implements DialogCallback {
    public final boolean sponsored;
    public final InsertBoardCheckRequest request;
    public final BoardUpsertHandler handler;
    /**
     * BoardUpsertHandler passes the same object for request and checkRequest; request feeds the
     * event and checkRequest feeds the job.
     */
    public final InsertBoardCheckRequest checkRequest;
    public SponsoredConfirmListener(boolean sponsored,
                             InsertBoardCheckRequest request,
                             BoardUpsertHandler handler,
                             InsertBoardCheckRequest checkRequest) {
        this.sponsored = sponsored;
        this.request = request;
        this.handler = handler;
        this.checkRequest = checkRequest;
    }
    @Override
    public final void onConfirm(LiveDialog dialog) {
        boolean isSponsored = sponsored;
        // true means the dialog came from the businessIntent path, so sponsoredConfirmFlag is
        // cleared. Otherwise customizedBoardEnabled is cleared, and BoardUpsertHandler then stops
        // prompting for special items.
        if (isSponsored) {
            SettingsHolder4.sponsoredConfirmFlag.setValue(Boolean.FALSE);
        } else {
            SettingsHolder4.customizedBoardEnabled.setValue(Boolean.FALSE);
        }

        EventBuilder2 sponsoredPopupConfirm = EventFactory.createEvent("livesdk_full_customized_board_sponsered_content_confirm_popup");
        UserService userService = UserService.getInstance();
        sponsoredPopupConfirm.putValue(userService.user().getCurrentUserId(), "anchor_id");
        sponsoredPopupConfirm.putValue("click", "action_type");
        sponsoredPopupConfirm.putValue("agree", "click_type");
        sponsoredPopupConfirm.putValue(request.requestData.entrance, "board_entrance");
        sponsoredPopupConfirm.send();

        UiDispatcher mainDispatcher = CoroutineDispatchers.mainDispatcher;
        PromotionalCheckInsertJob promotionalCheckInsertJob = new PromotionalCheckInsertJob(handler, checkRequest, null);
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(IoDispatcher.INSTANCE), null, null, promotionalCheckInsertJob, 3);

        dialog.dismiss();
    }
}
