/*
 * Forwards three share panel events to the presenter of the given widget: chosen contacts, a
 * package click and a package selection. The other six events, including dialog shown and
 * dismissed and share parameters, are ignored, unlike in LongPressPanelCallback.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.internalshare.impl.ui.SharePanelWidget;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;
import java.util.List;

public final class SharePanelCallback2 implements ShareEventCallback2 {
   public final SharePanelWidget widget;
   public SharePanelCallback2(SharePanelWidget widget) { this.widget = widget; }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onContactsChosen(SharePackage sharePackage, List<? extends IMContact> list) {
      // The contact list is not forwarded; the presenter only receives the package.
      this.widget.presenter.onContactsSelected(sharePackage);
   }

   @Override
   public final void onSharePackageClick(SharePackage sharePackage) {
      this.widget.presenter.onSharePrepare(sharePackage);
   }

   /**
    * Dialog lifecycle events from this panel stop here.
    */
   @Override
   public final void onDialogDismissed(Dialog dialog, SharePackage sharePackage) {
   }

   @Override
   public final void onDialogShown(Dialog dialog, SharePackage sharePackage) {
   }

   @Override
   public final void onCancel() {
   }

   @Override
   public final void onShareParams(HashMap<String, String> params) {
   }

   @Override
   public final void onSharePackageHidden(SharePackage sharePackage) {
   }

   @Override
   public final void onSharePackageSelected(SharePackage sharePackage) {
      this.widget.presenter.onShareSuccess(sharePackage);
   }
}
