/*
 * Selectable item whose state is shown by a background drawable and, for the treasure box dialog,
 * by the label of a button found in the root view.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.revenue.level.impl.superfan.treasurebox.TreasureBoxDialog;
import com.ss.android.ugc.tiktok.lite.R;

public final class SelectableBackground extends Selectable {
   public final View backgroundView;
   public final TreasureBoxDialog treasureBoxDialog;
   public final View rootView;

   public SelectableBackground(View backgroundView, View rootView, TreasureBoxDialog treasureBoxDialog) {
      this.backgroundView = backgroundView;
      this.treasureBoxDialog = treasureBoxDialog;
      this.rootView = rootView;
   }

   /**
    * Sets the flag itself instead of calling the base method, and switches to drawable eb1. The
    * button is relabeled only when unclaimedCount is greater than defaultAmount, e.g. 8 against 5.
    */
   @Override
   public final void deselect() {
      this.selected = false;
      this.backgroundView.setBackground(ResUtils.getDrawableResource(R.drawable.eb1));
      TreasureBoxDialog dialog = this.treasureBoxDialog;
      if (dialog.unclaimedCount > dialog.defaultAmount) {
         ((LoadingIconButton) this.rootView.findViewById(R.id.u2c)).setText(ResUtils.getStringResource(R.string.pkt));
      }
   }

   @Override
   public final void select() {
      // Selecting uses drawable eb0 and formats string xn7 with defaultAmount.
      this.selected = true;
      this.backgroundView.setBackground(ResUtils.getDrawableResource(R.drawable.eb0));
      TreasureBoxDialog dialog = this.treasureBoxDialog;
      if (dialog.unclaimedCount > dialog.defaultAmount) {
         ((LoadingIconButton) this.rootView.findViewById(R.id.u2c)).setText(ResUtils.getStringFormatted(R.string.xn7, Long.valueOf(this.treasureBoxDialog.defaultAmount)));
      }
   }
}
