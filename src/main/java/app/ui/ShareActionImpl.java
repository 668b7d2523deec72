/*
 * Handles the share sheet's actions for a live room. Searching opens a new share sheet built from
 * a live share package, picking a contact opens the share dialog, and close, cancel and dismiss do
 * nothing. Both actions first write the keyword into the shared ShareParam, and for a contact
 * possibly its display name, so the objects built afterwards see those values.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.contact.ContactFeature;
import com.ss.android.ugc.aweme.share.improve.pkg.LiveSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;

public final class ShareActionImpl implements ShareSheetActions {
    public final ShareParam shareContext;
    public final HostActivity hostActivity;
    public final DataChannel dataChannel;
    public final Room room;

    public ShareActionImpl(ShareParam context, HostActivity activity, DataChannel dataChannel, Room room) {
        this.shareContext = context;
        this.hostActivity = activity;
        this.dataChannel = dataChannel;
        this.room = room;
    }

    @Override
    public final String getTitle(Context context) {
        // A null context gives a null title.
        return context != null ? context.getString(R.string.c7v) : null;
    }

    @Override
    public final void bindSheet(TuxSheet sheet) {
        // Only a weak reference to the sheet is kept, in a static field shared by every instance.
        LiveScreenshotHelper.sheetRef = new WeakReference<>(sheet);
    }

    @Override
    public final void onSearchKeyword(String keyword) {
        // Set before building the package, since the package is built from this same ShareParam.
        shareContext.searchKeyword = keyword;
        LiveSharePackage pkg = ShareServiceHolder.INSTANCE.createLiveSharePackage(hostActivity, shareContext);

        // The sheet reports back through a ChatShareCallback holding the same context, data
        // channel and room.
        SheetPresenter.show(ImSharePanelServices.getInstance().getShareService()
                .createShareSheet(
                        hostActivity,
                        pkg,
                        null, null, true, new ChatShareCallback(shareContext, dataChannel, room), false, null, false,
                        ShareSheetSettings.getInstance().isEnabled(),
                        true, true, Boolean.FALSE, false, false, false, null
                ));
    }

    @Override
    public final void onContactSelected(IMContact contact, String keyword) {
        // Stays empty when there is no contact feature or it returns null for the contact.
        String session = "";
        ContactFeature feature = ContactFeature.Companion.getInstance();
        if (feature != null) {
            String result = feature.getDisplayName(contact);
            if (result != null) {
                session = result;
            }
        }
        // shareDesc is overwritten only for a non-null contact with a non-empty display name;
        // otherwise it keeps its previous value.
        if (contact != null && !StringUtils7.isEmpty(session)) {
            shareContext.shareDesc = session;
        }
        shareContext.searchKeyword = keyword;
        ShareServiceHolder.INSTANCE.openDialog(hostActivity, shareContext, new LiveDialogCallback(shareContext, dataChannel, room));
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDismiss() {
    }
}
