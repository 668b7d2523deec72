/*
 * Runs when the decline action of a subscription gift dialog fires. It disposes the controller's
 * pending task if that task is still active, logs a decline click event with the anchor, room and
 * user ids, and then opens a follow-up confirmation dialog. In that dialog the confirm button gets
 * a SubscriptionConfirmAction carrying the original dialog, the controller, the room and the room
 * id. Its cancel button and its dismiss listener each receive the original dialog as well.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubscriptionDeclineAction implements DialogAction4 {
    public final SubGiftDialogController controller;
    public final Room room;
    /**
     * Boxed, so it may be null; it is logged and passed on as is.
     */
    public final Long roomId;
    public final Context context;

    public SubscriptionDeclineAction(SubGiftDialogController subGiftDialogController, Room room, Long l, Context context) {
        this.controller = subGiftDialogController;
        this.room = room;
        this.roomId = l;
        this.context = context;
    }

    @Override
    public final void onAction(LiveDialog liveDialog) {
        Disposable4 disposable4 = this.controller.pendingTask;
        Long ownerId = null;
        // Only a task that exists and is not yet disposed is disposed, before any logging or
        // dialog work.
        if (disposable4 != null && !disposable4.isDisposed()) {
            disposable4.dispose();
        }
        EventLog createEvent = LiveEventFactory.createEvent("livesdk_subscription_gift_sub_popup_decline_click");
        Room currentRoom = this.room;
        // anchor_id stays null when there is no room or the room has no owner, and the event is
        // still sent.
        if (currentRoom != null) {
            User owner = currentRoom.getOwner();
            if (owner != null) {
                ownerId = owner.getId();
            }
        }
        createEvent.putValue(ownerId, "anchor_id");
        createEvent.putValue(this.roomId, "room_id");
        // The current user id is logged as a string, while room_id keeps its Long form.
        createEvent.putValue(String.valueOf(UserService.getInstance().user().getCurrentUserId()), "user_id");
        createEvent.send();
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.context);
        alertDialogBuilder.setTitleRes(R.string.pwn);
        alertDialogBuilder.setMessageRes(R.string.pwm);
        ActionListBuilder builder = new ActionListBuilder();
        DialogAction2 confirmSpec = new DialogAction2();
        confirmSpec.text = DisplayUtils3.getStringResource(R.string.pwl);
        // The confirm action receives the original dialog rather than the new one.
        confirmSpec.listener = new SubscriptionConfirmAction(liveDialog, this.controller, this.room, this.roomId);
        builder.addItem(new SecondaryDialogButton(confirmSpec));
        ButtonSpec2 cancelSpec = new ButtonSpec2();
        cancelSpec.text = DisplayUtils3.getStringResource(R.string.pwk);
        // Cancel dismisses through a DialogDismisser bound to the original dialog.
        cancelSpec.listener = new DialogDismisser(liveDialog);
        builder.addItem(new CancelDialogButton(cancelSpec));
        alertDialogBuilder.setAdapter(new ActionList(builder));
        // The show listener gets the room and room id, and the dismiss listener is tied to the
        // original dialog.
        alertDialogBuilder.onShowListener = new SubscriptionGiftDeclineDialogListener(this.room, this.roomId);
        alertDialogBuilder.onDismissListener = new DialogDismissListener(liveDialog);
        ViewUtils5.showDialog(alertDialogBuilder.create());
    }
}
