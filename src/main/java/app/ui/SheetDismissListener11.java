/*
 * Shared dismiss listener that clears EventUploader2.currentSheet whenever a dialog it is attached
 * to closes.
 */
package app.ui;

import android.content.DialogInterface;

public final class SheetDismissListener11 implements DialogInterface.OnDismissListener {
   public static final SheetDismissListener11 INSTANCE = new SheetDismissListener11();

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      EventUploader2.currentSheet = null;
   }
}
