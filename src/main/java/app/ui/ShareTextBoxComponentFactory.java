/*
 * Acts as a no-argument function bound to a LiveEventInviteGuestFragment that builds the
 * fragment's share text-box component. Invoking it gathers the fragment's share package, activity,
 * view model data, controller, content, extra params, contact targets, selection state, lifecycle
 * owner and root view. It then passes them to ShareComponentBuilder. The result is null when the
 * fragment has no activity or no root view, so callers must accept a null component.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.liveevent.LiveEventInviteGuestFragment;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShareTextBoxComponentFactory extends FunctionReferenceImpl implements Function0 {
    public ShareTextBoxComponentFactory(Object obj) {
        // Function-reference metadata naming the fragment method createShareTextBoxComponent,
        // which takes no arguments; the given object becomes the receiver.
        super(0, obj, LiveEventInviteGuestFragment.class, "createShareTextBoxComponent", "createShareTextBoxComponent()Lcom/ss/android/ugc/aweme/im/sharepanel/impl/share/ui/textbox/ShareTextBoxLayoutComponent;", 0);
    }

    @Override
    public final Object invoke() {
        LiveEventInviteGuestFragment liveEventInviteGuestFragment = (LiveEventInviteGuestFragment) this.receiver;
        SharePackage sharePackage = liveEventInviteGuestFragment.sharePackage;
        if (sharePackage == null) {
            sharePackage = null;
        }
        String string = sharePackage.extras.getString("enter_method", "");
        FragmentActivity activity = liveEventInviteGuestFragment.getActivity();
        ShareComponent shareComponent = null;
        if (activity != null) {
            ShareContext wrap = ShareContextFactory.wrap(activity);
            MutableLiveData<Boolean> mutableLiveData = liveEventInviteGuestFragment.getShareViewModel().shareData;
            ShareLogger shareLogger = liveEventInviteGuestFragment.inviteController;
            SharePackage sharePackage2 = liveEventInviteGuestFragment.sharePackage;
            if (sharePackage2 == null) {
                sharePackage2 = null;
            }
            BaseContent baseContent = liveEventInviteGuestFragment.content;
            HashMap hashMap = new HashMap();
            // panel_source is long_press only when enter_method equals long_press; any other value
            // gives share_panel.
            hashMap.put("panel_source", !TextUtils.equals(string, "long_press") ? "share_panel" : "long_press");
            Map<String, String> map = liveEventInviteGuestFragment.extraParams;
            if (map != null) {
                // Extra params are copied after panel_source, so an extra panel_source entry
                // replaces the computed one.
                hashMap.putAll(map);
            }
            Map map2 = liveEventInviteGuestFragment.contactIds;
            // Explicit contactIds take priority; otherwise targets are resolved from the share
            // package.
            if (map2 == null) {
                ShareTargetResolver shareTargetResolver = ShareTargetResolver.INSTANCE;
                SharePackage sharePackage3 = liveEventInviteGuestFragment.sharePackage;
                if (sharePackage3 == null) {
                    sharePackage3 = null;
                }
                map2 = shareTargetResolver.resolveTargets(sharePackage3);
            }
            Set selectedUserIds = liveEventInviteGuestFragment.selectedUserIds;
            boolean isGroupMode = liveEventInviteGuestFragment.isGroupMode;
            boolean isMultiSelect = liveEventInviteGuestFragment.isMultiSelect;
            LifecycleOwner lifecycleOwner = liveEventInviteGuestFragment.getLifecycleOwner();
            View view = liveEventInviteGuestFragment.rootView;
            // Without a root view, no component is built and null is returned.
            if (view != null) {
                // Values such as isKeyboardVisible and the guest list view are read from the
                // fragment at the moment of the call.
                shareComponent = ShareComponentBuilder.build(wrap, mutableLiveData, null, shareLogger, sharePackage2, baseContent, hashMap, map2, null, selectedUserIds, isGroupMode, isMultiSelect, lifecycleOwner, view, false, liveEventInviteGuestFragment.isKeyboardVisible, liveEventInviteGuestFragment.getShareViewModel().guestListView, null, 131328);
            }
        }
        return shareComponent;
    }
}
