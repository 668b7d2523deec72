/*
 * Handles a dialog dismissal in one of five ways chosen by kind, with first, second and third
 * holding the objects that case needs. Kind 0 builds a SubscribeResult from a subscribe panel's
 * switch items. Kinds 1 and 2 both log the sheet's dismiss reason through RepostEventTracker, then
 * dismiss a boxed DialogFragment and run an optional callback, in opposite orders. Kind 3 queues a
 * DeeplinkSharePopup with PopupManager. Kind 4 runs the share panel's dismiss callbacks, analytics
 * and finish listener. Kinds outside 0 to 4 do nothing.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.BaseBundle;

import androidx.fragment.app.DialogFragment;

import com.bytedance.poplayer.core.PopupManager;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.notification.SubscribePanelFragment;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.share.core.ui.SkeletonSharePanelFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class SharePanelDismissListener implements DialogInterface.OnDismissListener {

    /**
     * What first, second and third hold depends on kind. For example, kind 3 expects a
     * HostActivity, a Dialog and a Function0 in that order.
     */
    public Object first;
    public Object second;
    public Object third;

    // Selects which dismiss handler runs.
    public final int kind;


    /**
     * Does nothing when first is null. Items with a negative label are dropped, and the rest
     * become CategoryState entries in list order. For example, labels 3, -1 and 5 give two states,
     * 3 and 5, each keeping its checked flag. The int in second is passed through unchanged.
     */
    public static final void submitSubscribeResult(SharePanelDismissListener sharePanelDismissListener, DialogInterface dialogInterface) {
        Function1 function1 = (Function1) sharePanelDismissListener.first;
        if (function1 != null) {
            int element = ((IntHolder) sharePanelDismissListener.second).element;
            Boolean subscribeSwitch = ((SubscribePanelFragment) sharePanelDismissListener.third).getSubscribeSwitch();
            List<SwitchItem> list = ((SubscribePanelFragment) sharePanelDismissListener.third).switchItems;
            ArrayList arrayList = new ArrayList<>();
            for (Object obj : list) {
                if (((SwitchItem) obj).label >= 0) {
                    arrayList.add(obj);
                }
            }
            ArrayList arrayList2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                SwitchItem switchItem = (SwitchItem) it.next();
                int labelId = switchItem.label;
                boolean flag = switchItem.checked;
                arrayList2.add(new CategoryState(labelId, flag));
            }
            function1.invoke(new SubscribeResult(subscribeSwitch, arrayList2, element));
        }
    }


    /**
     * Each id is read behind null checks, so a missing params, video item or author gives a null
     * eventType, aid or uid rather than failing. The steps run in order: log, dismiss the dialog
     * of the fragment boxed in second, then run the optional callback in third. Here the box must
     * hold a non-null fragment, because element is used directly.
     */
    public static final void closeRecommendPanelThenDismiss(SharePanelDismissListener sharePanelDismissListener, DialogInterface dialogInterface) {
        String pageId = TuxSheet._pnsPageId;
        SheetDismissReason reason = SheetDismissUtils.getDismissReason(dialogInterface);
        VideoItemParams params = (VideoItemParams) sharePanelDismissListener.first;
        String eventType = params != null ? params.mEventType : null;
        Aweme aweme;
        String aid;
        if (params != null && (aweme = params.getAweme()) != null) {
            aid = aweme.getAid();
        } else {
            aid = null;
        }
        Aweme authorAweme;
        User author;
        String uid;
        if (params != null && (authorAweme = params.getAweme()) != null && (author = authorAweme.getAuthor()) != null) {
            uid = author.getUid();
        } else {
            uid = null;
        }
        RepostEventTracker.INSTANCE.getClass();
        RepostEventTracker.closeRecommendPanel(eventType, aid, uid, reason);
        Dialog dialog = ((DialogFragment) ((ValueBox) sharePanelDismissListener.second).element).getDialog();
        if (dialog != null) {
            ViewClickUtils.dismissDialog(dialog);
        }
        Function0 function0 = (Function0) sharePanelDismissListener.third;
        if (function0 != null) {
            function0.invoke();
        }
    }


    /**
     * Logs the same values as closeRecommendPanelThenDismiss, but runs the callback in second
     * before dismissing the dialog boxed in third. An empty box, or a fragment without a dialog,
     * is skipped.
     */
    public static final void closeRecommendPanelThenInvoke(SharePanelDismissListener sharePanelDismissListener, DialogInterface dialogInterface) {
        String pageId = TuxSheet._pnsPageId;
        SheetDismissReason reason = SheetDismissUtils.getDismissReason(dialogInterface);
        VideoItemParams params = (VideoItemParams) sharePanelDismissListener.first;
        String eventType = params != null ? params.mEventType : null;
        Aweme aweme;
        String aid;
        if (params != null && (aweme = params.getAweme()) != null) {
            aid = aweme.getAid();
        } else {
            aid = null;
        }
        String uid = null;
        if (params != null) {
            Aweme authorAweme = params.getAweme();
            if (authorAweme != null) {
                User author = authorAweme.getAuthor();
                if (author != null) {
                    uid = author.getUid();
                }
            }
        }
        RepostEventTracker.INSTANCE.getClass();
        RepostEventTracker.closeRecommendPanel(eventType, aid, uid, reason);
        Function0 function0 = (Function0) sharePanelDismissListener.second;
        if (function0 != null) {
            function0.invoke();
        }
        DialogFragment dialogFragment = (DialogFragment) ((ValueBox) sharePanelDismissListener.third).element;
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null) {
                ViewClickUtils.dismissDialog(dialog);
            }
        }
    }


    /**
     * Only builds the popup and hands it to PopupManager, using the activity, dialog and callback
     * from first, second and third.
     */
    public static final void showDeeplinkSharePopup(SharePanelDismissListener sharePanelDismissListener, DialogInterface dialogInterface) {
        PopupManager.addPopup(new DeeplinkSharePopup((HostActivity) sharePanelDismissListener.first, (Dialog) sharePanelDismissListener.second, (Function0) sharePanelDismissListener.third), true);
    }


    /**
     * Steps run in this order: notify the state's sheet callback, log the dismissal, tell the
     * static panel listener it closed, post a ShareEvent2 if the panel came from lpp move tips,
     * call the static finish listener, then log the dismiss reason. Any of these listeners that is
     * null is skipped.
     */
    public static final void trackSharePanelDismiss(SharePanelDismissListener sharePanelDismissListener, DialogInterface dialogInterface) {
        BottomSheetCallback2 bottomSheetCallback2 = ((ProductListState2) sharePanelDismissListener.first).sheetCallback;
        if (bottomSheetCallback2 != null) {
            BaseSharePackage sharePackage = ((ProductListState2) sharePanelDismissListener.first).sharePackage;
            bottomSheetCallback2.onPanelDismiss((HostActivity) sharePanelDismissListener.second, sharePackage);
        }
        ArrayList<JSONObject> eventBuffer = AnalyticsLogger3.eventBuffer;
        AnalyticsLogger3.logSheetDismiss(((SkeletonSharePanelFragment) sharePanelDismissListener.third).sheet, (ProductListState2) sharePanelDismissListener.first);
        SharePanelListener panelListener = SharePanelRegistry.panelListener;
        if (panelListener != null) {
            panelListener.onPanelClosed();
        }
        BaseBundle arguments = ((SkeletonSharePanelFragment) sharePanelDismissListener.third).getArguments();
        // Missing arguments count as false, so no ShareEvent2 is posted.
        boolean fromLppMoveTips = arguments != null ? arguments.getBoolean("is_from_lpp_move_tips") : false;
        if (fromLppMoveTips) {
            // enter_from falls back to an empty string, and group_id falls back to null when there
            // are no arguments.
            String string = ((SkeletonSharePanelFragment) sharePanelDismissListener.third).sharePackage.extras.getString("enter_from", "");
            BaseBundle groupArguments = ((SkeletonSharePanelFragment) sharePanelDismissListener.third).getArguments();
            EventBus2.post(new ShareEvent2(groupArguments != null ? groupArguments.getString("group_id") : null, string));
        }
        SkeletonSharePanelFragment skeletonSharePanelFragment = (SkeletonSharePanelFragment) sharePanelDismissListener.third;
        String pageId = TuxSheet._pnsPageId;
        SheetDismissReason reason = SheetDismissUtils.getDismissReason(dialogInterface);
        skeletonSharePanelFragment.getClass();
        ShareChannelController shareChannelController = SharePanelRegistry.finishListener;
        if (shareChannelController != null) {
            shareChannelController.onFinish();
        }
        AnalyticsLogger3.logDismissReason(reason, skeletonSharePanelFragment.sharePackage);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Each case returns after its handler, so one handler runs per dismissal.
        switch (this.kind) {
            case 0:
                submitSubscribeResult(this, dialogInterface);
                return;
            case 1:
                closeRecommendPanelThenDismiss(this, dialogInterface);
                return;
            case 2:
                closeRecommendPanelThenInvoke(this, dialogInterface);
                return;
            case 3:
                showDeeplinkSharePopup(this, dialogInterface);
                return;
            case 4:
                trackSharePanelDismiss(this, dialogInterface);
                return;
            default:
                return;
        }
    }

    /**
     * The arguments are stored in order as first, second and third. Their parameter names don't
     * describe every kind; for example, kind 3 passes a Dialog as cell.
     */
    public SharePanelDismissListener(Object host, Object cell, Object str, int i) {
        this.kind = i;

        this.first = host;
        this.second = cell;
        this.third = str;
    }
}
