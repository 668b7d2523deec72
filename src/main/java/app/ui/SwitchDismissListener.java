/*
 * Routes a dialog's dismissal to one of twelve actions chosen by kind, and each action casts host
 * to the type it expects. The actions restore the host's UI or playback state: clearing a tag
 * icon, resetting a view model, resuming a sticker player, switching off an auto-play-next
 * conflict flag, logging a pop-up button click, or releasing a share pop-up. If the host has the
 * wrong type for its kind, the cast throws ClassCastException at dismiss time, so kind and host
 * must be chosen together.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.bytedance.tux.tag.TuxTag;
import com.ss.android.ugc.aweme.series.commonfeed.component.playnext.IAutoPlayNextConflictAbility;
import com.ss.android.ugc.aweme.series.commonfeed.holder.PaidContentVideoViewHolder;
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p0.StoryRelationLabelInfoComponent;
import com.ss.android.ugc.aweme.translation.ui.AutoDubbingConsumptionLabelAssemV1;

import java.lang.ref.Reference;
import java.util.HashMap;

public class SwitchDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public Object host;

    public SwitchDismissListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    public static final void dismissAction0(SwitchDismissListener self, DialogInterface dialog) {
        ((StoryRelationLabelInfoComponent) self.host).updatePlayMode(false);
    }

    public static final void dismissAction1(SwitchDismissListener self, DialogInterface dialog) {
        String pageId = TuxSheet._pnsPageId;
        // Logs one click event whose button_name depends on who owns the dialog. A
        // SpotlightPopupSheet owner logs get_started_from_pop_up and any other owner logs
        // close_pop_up, both with page pop_up. In either case the host's dismiss() runs after the
        // event.
        if (DialogUtils.getOwner(dialog) instanceof SpotlightPopupSheet) {
            HashMap params = new HashMap();
            params.put("button_name", "get_started_from_pop_up");
            params.put("page", "pop_up");
            EventLogger13.trackEventAll("music_fan_spotlight_button_click", params);
        } else {
            HashMap params = new HashMap();
            params.put("button_name", "close_pop_up");
            params.put("page", "pop_up");
            EventLogger13.trackEventAll("music_fan_spotlight_button_click", params);
        }
        ((DismissCallback2) self.host).dismiss();
    }

    /**
     * Kinds 7 to 10 share this body, which removes the label's icon when the label view exists.
     */
    public static final void dismissAction10(SwitchDismissListener self, DialogInterface dialog) {
        TuxTag tuxTag = ((AutoDubbingConsumptionLabelAssemV1) self.host).labelView;
        if (tuxTag != null) {
            tuxTag.setTagIcon(null);
        }
    }

    /**
     * A null host or a null stickerPlayer leaves nothing to do; otherwise the sticker player
     * resumes through play().
     */
    public static final void dismissAction11(SwitchDismissListener self, DialogInterface dialog) {
        ShareParams shareParams = (ShareParams) self.host;
        if (shareParams == null) {
            return;
        }
        StickerPlayer stickerPlayer = shareParams.stickerPlayer;
        if (stickerPlayer != null) {
            stickerPlayer.play();
        }
    }

    /**
     * First notifies the share dismiss listener that ShareTouchGuard holds weakly. Then it
     * unregisters the popup from BlockUserRegistry, but only if the popup's anchor view still
     * resolves to an activity.
     */
    public static final void dismissAction2(SwitchDismissListener self, DialogInterface dialog) {
        Reference reference = ShareTouchGuard.callbackRef;
        // A missing or already cleared reference gives null, which skips the callback.
        ShareDismissListener shareDismissListener = reference != null ? (ShareDismissListener) reference.get() : null;
        if (shareDismissListener != null) {
            shareDismissListener.onDismiss();
        }
        QuickSharePopup quickSharePopup = (QuickSharePopup) self.host;
        if (ActivityResolver2.getActivity(quickSharePopup.anchorView) != null) {
            BlockUserRegistry.unregisterPopup(quickSharePopup);
        }
    }

    public static final void dismissAction3(SwitchDismissListener self, DialogInterface dialog) {
        // Looks up the auto-play-next conflict ability for the holder's category and turns the
        // conflict off; if no ability is found, nothing changes.
        IAutoPlayNextConflictAbility iAutoPlayNextConflictAbility = AbilityResolver.getAbility(CategoryAbilityUtils.getCategory((PaidContentVideoViewHolder) self.host), IAutoPlayNextConflictAbility.class, null);
        if (iAutoPlayNextConflictAbility != null) {
            iAutoPlayNextConflictAbility.setConflictEnabled(false);
        }
    }

    /**
     * Kinds 4 and 5 both reset the host's view model.
     */
    public static final void dismissAction4(SwitchDismissListener self, DialogInterface dialog) {
        ((StateHolder10) self.host).viewModel.reset();
    }

    public static final void dismissAction5(SwitchDismissListener self, DialogInterface dialog) {
        ((StateHolder10) self.host).viewModel.reset();
    }

    public static final void dismissAction6(SwitchDismissListener self, DialogInterface dialog) {
        ((TranslationSheet) self.host).isHidden = false;
    }

    public static final void dismissAction7(SwitchDismissListener self, DialogInterface dialog) {
        TuxTag tuxTag = ((AutoDubbingConsumptionLabelAssemV1) self.host).labelView;
        if (tuxTag != null) {
            tuxTag.setTagIcon(null);
        }
    }

    public static final void dismissAction8(SwitchDismissListener self, DialogInterface dialog) {
        TuxTag tuxTag = ((AutoDubbingConsumptionLabelAssemV1) self.host).labelView;
        if (tuxTag != null) {
            tuxTag.setTagIcon(null);
        }
    }

    public static final void dismissAction9(SwitchDismissListener self, DialogInterface dialog) {
        TuxTag tuxTag = ((AutoDubbingConsumptionLabelAssemV1) self.host).labelView;
        if (tuxTag != null) {
            tuxTag.setTagIcon(null);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Each case returns right after its action, and an unknown kind ignores the dismissal.
        switch (this.kind) {
            case 0:
                dismissAction0(this, dialog);
                return;
            case 1:
                dismissAction1(this, dialog);
                return;
            case 2:
                dismissAction2(this, dialog);
                return;
            case 3:
                dismissAction3(this, dialog);
                return;
            case 4:
                dismissAction4(this, dialog);
                return;
            case 5:
                dismissAction5(this, dialog);
                return;
            case 6:
                dismissAction6(this, dialog);
                return;
            case 7:
                dismissAction7(this, dialog);
                return;
            case 8:
                dismissAction8(this, dialog);
                return;
            case 9:
                dismissAction9(this, dialog);
                return;
            case 10:
                dismissAction10(this, dialog);
                return;
            case 11:
                dismissAction11(this, dialog);
                return;
            default:
                return;
        }
    }
}
