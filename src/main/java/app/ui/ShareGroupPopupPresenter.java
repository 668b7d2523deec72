/*
 * Handles the group-shot share-group notice by showing a bottom sheet that hosts the share popup
 * fragment for one conversation. The constructor builds a holder of activity and conversation id.
 * createView shows the sheet, stores it on the holder and marks the popup as shown. canShow then
 * refuses further showings, and dismissNotice closes the stored sheet and notifies the holder's
 * dismiss listeners.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.chatnotice.banner.ShareGroupForAIGroupShotPopup;
import com.ss.android.ugc.aweme.im.saas.host.api.camera.IMCameraBridgeApi;

public final class ShareGroupPopupPresenter extends AbstractSingleNoticeHandler<ChatNoticeTaskWrapper> {
    public boolean popupShown;
    /**
     * Stays null when no activity was given, which makes createView return null and dismissNotice
     * do nothing.
     */
    public SharePopupHolder holder;
    
    public ShareGroupPopupPresenter(HostActivity activity, ConversationInfoProvider params) {
        super(ChatNoticeType.GROUP_SHOT_QR_SHARE_GROUP_POPUP);
        // The conversation id is read from params only when an activity exists.
        if (activity != null) {
            holder = new SharePopupHolder(activity, params.getConversationId());
        }
    }
    
    @Override
    public void dismissNotice() {
        SharePopupHolder holder = this.holder;
        if (holder != null) {
            Fragment sheet = holder.sheet;
            // Dismissing a dialog fragment after its state is saved throws IllegalStateException,
            // so both the sheet dismissal and the listener notification are skipped in that case.
            if (sheet != null && !sheet.isStateSaved()) {
                DialogFragment sheet2 = holder.sheet;
                if (sheet2 != null) {
                    sheet2.dismiss();
                }
                // Notifies the holder's dismiss listeners after the sheet itself closes.
                holder.dismiss();
            }
        }
    }
    
    @Override
    public Object createView(ChatNoticeTaskWrapper taskWrapper) {
        SharePopupHolder holder = this.holder;
        if (holder != null) {
            String tag = ShareGroupForAIGroupShotPopup._pnsPageId;
            HostActivity activity = holder.activity;
            String conversationId = holder.conversationId;
            
            Fragment fragment = new ShareGroupForAIGroupShotPopup();
            Bundle bundle = new Bundle();
            // The popup fragment receives the conversation id through its arguments bundle under
            // the key conversation_id.
            BundleUtils.putString("conversation_id", conversationId, bundle);
            fragment.setArguments(bundle);
            
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            SheetBuilder sheetConfig = new SheetBuilder(false, 0);
            sheetConfig.sheet.contentFragment = fragment;
            sheetConfig.setState(4);
            TuxSheet sheet = sheetConfig.sheet;
            sheet.useAltSheetLayout = false;
            sheet.show(fragmentManager, "ShareGroupForAIGroupShotPopup");
            
            IMCameraBridgeApi api = CameraBridgeProvider.getApi();
            if (api != null) {
                api.setCameraTitle(conversationId);
            }
            // Stored so dismissNotice can later close this exact sheet.
            holder.sheet = sheet;
            // Once set, this flag is never cleared here, so each presenter shows the popup at most
            // once.
            popupShown = true;
            return holder;
        }
        return null;
    }
    
    @Override
    public Object canShow(ChatNoticeTaskWrapper taskWrapper, CoroutineContinuation<? super Boolean> continuation) {
        // Returns a boxed Boolean at once and never suspends.
        return !popupShown;
    }
}
