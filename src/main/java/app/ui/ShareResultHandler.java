/*
 * Turns share events from the text box into callbacks, analytics and saved recent contacts. A
 * template event reports a click and counts recipients by kind when the conversation validator
 * accepts the package. It then saves the contacts as recent share and reports the template share.
 * An internal event may log a multi-share and then reports contacts shared. A cancel event reports
 * the package as selected.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatDetailAnalytics;
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.textbox.ShareTextBoxViewModel;
import com.ss.android.ugc.aweme.internalshare.api.IInternalShareApi;

import java.util.ArrayList;
import java.util.List;

public final class ShareResultHandler implements SendMessageCallback2 {
    /**
     * Stored as given by the constructor; the same list is counted, saved and reported for each
     * event.
     */
    public final List<IMContact> contacts;
    public final ShareTextBoxViewModel viewModel;

    public ShareResultHandler(ShareTextBoxViewModel shareTextBoxViewModel, List<? extends IMContact> list) {
        this.viewModel = shareTextBoxViewModel;
        // Unchecked cast of the wildcard list so it can be passed where List<IMContact> is
        // expected.
        this.contacts = (List<IMContact>) list;
    }

    @Override
    public final void onShareEvent(ShareEvent shareEvent) {
        if (shareEvent instanceof ShareTemplateEvent) {
            ShareTextBoxViewModel shareTextBoxViewModel = this.viewModel;
            ShareEventCallback2 shareEventCallback = shareTextBoxViewModel.eventCallback;
            if (shareEventCallback != null) {
                // The click is reported before validation, so it fires even for packages the
                // validator rejects.
                shareEventCallback.onSharePackageClick(shareTextBoxViewModel.sharePackage);
            }
            // Requires conversationLiveData to hold a SharePackageValidator; with a null value
            // this call throws. chatDetailLiveData must likewise hold a value when validation
            // passes.
            if (((SharePackageValidator) shareTextBoxViewModel.conversationLiveData.getValue()).isSharePackageValid(shareTextBoxViewModel.sharePackage)) {
                IIMChatDetailAnalytics value = (IIMChatDetailAnalytics) shareTextBoxViewModel.chatDetailLiveData.getValue();
                // Three counts go to reportShareCount: all recipients, then conversations, then
                // users. Two conversations and one user give 3, 2, 1. Contacts of neither kind
                // count only in the total.
                int size = this.contacts.size();
                List<IMContact> list = this.contacts;
                ArrayList shouldForward = new ArrayList();
                for (Object obj : list) {
                    if (obj instanceof IMConversation) {
                        shouldForward.add(obj);
                    }
                }
                int size2 = shouldForward.size();
                List<IMContact> list2 = this.contacts;
                ArrayList shouldForward2 = new ArrayList();
                for (Object obj2 : list2) {
                    if (obj2 instanceof IMUser) {
                        shouldForward2.add(obj2);
                    }
                }
                value.reportShareCount(size, size2, shouldForward2.size(), ServiceLocator15.instance.getCurrent());
            }
            // Saving under recent share and reporting the template happen whether or not
            // validation passed.
            ShareManager.getInstance().saveContacts("recent share", this.contacts);
            ShareMessageHelper2 helper = ShareMessageHelper2.INSTANCE;
            ShareTemplateEvent shareTemplateEvent = (ShareTemplateEvent) shareEvent;
            BaseTemplate baseTemplate = shareTemplateEvent.template;
            String str = shareTemplateEvent.message;
            List<IMContact> list3 = this.contacts;
            helper.getClass();
            ShareMessageHelper2.reportTemplateShare(baseTemplate, str, list3);
            return;
        }
        if (shareEvent instanceof ShareInternalEvent) {
            ShareTextBoxViewModel shareTextBoxViewModel2 = this.viewModel;
            // A missing aweme_type reads as 0 from the Bundle.
            boolean isMatchingType = AwemeVisibilityCheck.checkAwemeType(shareTextBoxViewModel2.sharePackage.extras.getInt("aweme_type"));
            // Two or more contacts always log a multi-share; a single contact logs only when
            // checkAwemeType accepts the type.
            if (this.contacts.size() > 1 || isMatchingType) {
                IInternalShareApi.Companion.getClass();
                InternalShareApiHolder2.getApi().getShareService().logMultiShare(shareTextBoxViewModel2.sharePackage, null, this.contacts.size(), ServiceLocator15.instance.getCurrent());
            }
            ShareEventCallback2 shareEventCallback2 = shareTextBoxViewModel2.eventCallback;
            if (shareEventCallback2 != null) {
                // Contacts are passed as null here, not the recipient list held by this handler.
                shareEventCallback2.onContactsShared(shareTextBoxViewModel2.sharePackage, null);
            }
        } else if (shareEvent instanceof ShareCancelEvent) {
            ShareTextBoxViewModel shareTextBoxViewModel3 = this.viewModel;
            ShareEventCallback2 shareEventCallback3 = shareTextBoxViewModel3.eventCallback;
            if (shareEventCallback3 != null) {
                shareEventCallback3.onSharePackageSelected(shareTextBoxViewModel3.sharePackage);
            }
        }
    }
}
