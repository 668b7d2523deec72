/*
 * Fills a share-to-user sheet and shows it once the target user has loaded. The callback carries
 * the payload, text, arguments, fragment manager and result callback. The sheet's panel is sized
 * at 70% of the card size reported by the plugin service, and its content comes from a coroutine
 * launched with a binder. The sheet is then wrapped in a sheet config and shown. Errors and
 * cancellation do nothing.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.dynamic.card.api.DynamicCardService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.internalshare.impl.sharetouser.ShareToUserSheet
import okio.ByteString

class ShareToUserCallback(
   val sheet: ShareToUserSheet,
   val data: ByteString,
   val text: String,
   val bundle: Bundle,
   val fragmentManager: FragmentManager,
   val onResult: (Boolean) -> Unit
) :  UserQueryCallback {
   public override fun onUserLoaded(user: IMUser) {
      sheet.user = user;
      sheet.data = data;
      sheet.text = text;
      sheet.panelArguments = bundle;
      val service: DynamicCardService? = pluggableSpi(DynamicCardService::class.java) as DynamicCardService?;
      // If no service is available, the size falls back to 0x0. Example: a 400x600 card gives a
      // 280x420 panel, with toInt truncating any fraction. Both pair elements must be Numbers, or
      // the casts below throw.
      val size: Pair<*, *> = service?.getCardSize(data) ?: Pair(0, 0);

      val w: Int = (size.first as Number).toInt();
      val h: Int = (size.second as Number).toInt();
      sheet.panelWidth = (w * 0.7F).toInt();
      sheet.panelHeight = (h * 0.7F).toInt();
      sheet.contentView =
         CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(CoroutineDispatchers.defaultDispatcher),
            null,
            null,
            ShareToUserBinder(data, user, sheet, null),
            3
         );
      val sheetConfig: SheetConfig7 = SheetConfig7(false, 0);
      sheetConfig.sheet.contentFragment = sheet;
      sheetConfig.setState(4);
      sheetConfig.sheet.useAltSheetLayout = false;
      sheetConfig.setCornerRadius(53);
      val tuxSheet: TuxSheet = sheetConfig.sheet;
      // Dismissing the sheet routes through a listener built around onResult. The TuxSheet is
      // stored on the share sheet before show is called.
      tuxSheet.dismissListener = DismissDispatcher4(onResult, 2);
      sheet.tuxSheet = tuxSheet;
      tuxSheet.show(fragmentManager, null);
   }

   public override fun onError(ex: Throwable) {
   }

   public override fun onCancel() {
   }
}
