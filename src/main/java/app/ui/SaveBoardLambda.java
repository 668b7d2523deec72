/*
 * Bitmap callback that submits one board through the assem's upsert view model. It returns early
 * without submitting when the root view has no context, when the captured board is null, or when
 * BoardUtils cannot convert it. Before submitting, it stores a save-click event carrying the
 * current board entrance on the assem's saveHelper, replacing any earlier one.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.upsert.LiveBoardUpsertViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.SaveAssem;
import com.bytedance.android.livesdk.model.Board;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Saves a single board together with the captured bitmap
public final class SaveBoardLambda extends LambdaBase implements Function1 {
   public final Board board;
   public final SaveAssem assem;

   public SaveBoardLambda(SaveAssem assem, Board board) {
      super(1);
      this.assem = assem;
      this.board = board;
   }

   @Override
   public Object invoke(Object bitmapArg) {
      // The bitmap is forwarded to submitBoard as given; a null argument passes the cast and
      // reaches the submit call.
      Bitmap captureBitmap = (Bitmap) bitmapArg;

      Unit unit = Unit.INSTANCE;
      Board board = this.board;
      Context context = this.assem.getRootView().getContext();
      if (context == null)
         return unit;
      if (board == null)
         return unit;
      Board board1 = BoardUtils.toBoard(board);
      if (board1 == null)
         return unit;

      EventBuilder2 eb = EventFactory.createEvent("livesdk_board_set_save_click");
      SaveDataState saveData = this.assem.getSaveData();
      // The entrance is logged as null when the assem holds no save data.
      eb.putValue(saveData != null ? saveData.showEntrance : null, "board_entrance");
      this.assem.saveHelper = eb;
      LiveBoardUpsertViewModel upsertViewModel = this.assem.getUpsertViewModel();
      // Submits with the add flag true, whereas the whole-set save path passes false.
      LiveBoardUpsertViewModel.submitBoard(upsertViewModel, context, board1, captureBitmap, true, 16);

      return unit;
   }
}
