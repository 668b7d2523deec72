/*
 * Fills SendTargetSelectionDialog's list of receivers when the dialog is created. Linked guests
 * are looked up as users through the interact service, and the room owner is added unless the
 * owner is the signed-in user. The result is stored with the owner first and the signed-in user
 * left out. The owner comes from the dialog's data-channel room, or else from the current room;
 * with neither, the dialog is dismissed and nothing is stored. anchorUserId is set before
 * sendTargets because the ordering step reads it.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.receiverselection.SendTargetSelectionDialog;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Builds the list of gift receivers for SendTargetSelectionDialog: linked guests plus the anchor.
@DebugMetadata(c = "com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.receiverselection.SendTargetSelectionDialog$onCreate$1", f = "SendTargetSelectionDialog.kt", l = {}, m = "invokeSuspend")
public final class SendTargetDialogInitContinuation extends SuspendLambda implements Function2 {

    public final SendTargetSelectionDialog dialog;

    public SendTargetDialogInitContinuation(SendTargetSelectionDialog sendTargetSelectionDialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = sendTargetSelectionDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SendTargetSelectionDialog@19e7.onCreate$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        List<LinkedGuestInfo> guests = LinkMicUtils2.interactService.getLinkedGuests();
        ArrayList guestUsers = new ArrayList<>(CollectionUtils2.sizeOrDefault(guests, 10));
        // Produces one user per linked guest, in the order the service returns them.
        for (GuestInfo2 guest : guests) {
            IInteractService service = LinkMicUtils2.interactService;
            Long userId = BoxingUtils.boxLong(guest.userId);
            guestUsers.add(LinkMicUtils2.interactService.getGuestUser(userId));
        }
        ArrayList candidates = new ArrayList<>(guestUsers);
        // The first source for the owner is the room on this dialog's data channel; the current
        // room is only the fallback.
        Room room = LiveUtilsKt.getRoom(this.dialog.dataChannel);
        Object anchor = null;
        User owner;
        if (room == null || (owner = room.getOwner()) == null) {
            DataChannelGlobal global = DataChannelGlobal.INSTANCE;
            Room currentRoom = LiveUtilsKt.getCurrentRoom();
            if (currentRoom == null || (owner = currentRoom.getOwner()) == null) {
                ViewUtils.log("SendTargetSelectionDialog", "currentAnchor is null ");
                // With no owner found, the dialog closes itself and sendTargets is left unchanged.
                this.dialog.dismiss();
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("SendTargetSelectionDialog@19e7.onCreate$1");
                return unit;
            }
        }
        UserSession session = UserService.getInstance().user();
        CurrentUser currentUser;
        // The owner is added when no one is signed in or when the signed-in ID differs, so the
        // owner never appears in its own receiver list.
        if (session == null || (currentUser = session.getCurrentUser()) == null || currentUser.getId() != owner.getId()) {
            candidates.add(owner);
        }
        // Stored before ordering because the loop below matches candidates against this field.
        this.dialog.anchorUserId = BoxingUtils.boxLong(owner.getId());
        // With no guests and the owner being the signed-in user, candidates is empty and
        // sendTargets is not assigned.
        if (!candidates.isEmpty()) {
            SendTargetSelectionDialog targetDialog = this.dialog;
            UserSession selfSession = UserService.getInstance().user();
            CurrentUser self;
            Long selfId;
            // selfId stays null when no one is signed in, and then no candidate is removed as
            // self.
            if (selfSession != null && (self = selfSession.getCurrentUser()) != null) {
                selfId = self.getId();
            } else {
                selfId = null;
            }
            List copied = ListUtils.copyOf(candidates);
            ArrayList others = new ArrayList<>();
            // Leave out the current user
            for (Object candidate : copied) {
                long id = ((User) candidate).getId();
                if (selfId != null && id == selfId.longValue()) {
                    continue;
                }
                others.add(candidate);
            }
            // Take the anchor out so it can be put first
            for (Object candidate : others) {
                long id = ((User) candidate).getId();
                Long anchorId = targetDialog.anchorUserId;
                if (anchorId == null || id != anchorId.longValue()) {
                    continue;
                }
                anchor = candidate;
                if (candidate != null) {
                    ArrayList rest = new ArrayList<>();
                    for (Object other : others) {
                        // Removal compares references, so only the matched object is taken out.
                        // Other entries with the same ID stay, and only the first match becomes
                        // the anchor.
                        if (other != anchor) {
                            rest.add(other);
                        }
                    }
                    others = rest;
                }
                break;
            }
            // Example: guests A and B, owner O, no one signed in: [A, B, O] becomes [O, A, B].
            // With A signed in, the result is [O, B].
            ArrayList ordered = new ArrayList<>(others.size() + 1);
            if (anchor != null) {
                ordered.add(anchor);
            }
            ordered.addAll(others);
            // The whole list is replaced; it is not merged into an earlier value.
            targetDialog.sendTargets = ordered;
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SendTargetSelectionDialog@19e7.onCreate$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendTargetDialogInitContinuation(this.dialog, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SendTargetDialogInitContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
