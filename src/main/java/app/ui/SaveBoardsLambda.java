/*
 * Save-click handler for the whole board set, called with a pair whose second element is a title
 * index. It first rewrites the position of every item in the shared board list from the matching
 * anchor effect board view, falling back to a fixed default rectangle. It then stores a save-click
 * event with the entrance, slot count and template id sets on the assem's saveHelper. Finally it
 * either submits the current board as an update with a lazily captured screenshot, or dismisses
 * the effect save info dialog when there is no current board or the index is 2.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.upsert.LiveBoardUpsertViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.SaveAssem;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemPosition;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Saves all boards: updates item positions, logs the click and submits the current board
public final class SaveBoardsLambda extends LambdaBase implements Function1 {
   public final View view;
   public final SaveAssem assem;

   public SaveBoardsLambda(View view, SaveAssem assem) {
      super(1);
      this.assem = assem;
      this.view = view;
   }

   @Override
   public Object invoke(Object pairArg) {
      // Only the second element, the title index, drives behaviour; the first element is read and
      // not used.
      Pair clickPair = (Pair) pairArg;
      clickPair.getFirst();
      int title_index = ((Number) clickPair.getSecond()).intValue();

      Unit unit = Unit.INSTANCE;
      BoardItemPosition position;
      this.assem.getSaveData();

      // Each item's position is overwritten in place, before the click event is built or anything
      // is submitted.
      Iterator<BoardItem> iterator = BoardDataManager.boardItems.iterator();
        while(true) {
           if (!iterator.hasNext())
              break;
           BoardItem boardItem = iterator.next();
           // The service chain is looked up again for every item. A null at any step (effect
           // service, anchor board service or item list) leads to the default position.
           IEffectService effectService = ServiceLocator12.getService(IEffectService.class);
           EffectBoardService service2;
           List<BoardItem2> boardItem2s;
           if (effectService != null) {
              service2 = effectService.getEffectBoardService("anchor", "");
              if (service2 != null) {
                 boardItem2s = service2.getBoardItems();
                 if (boardItem2s != null) {
                    // find the effect board item whose type matches this board item
                    BoardItem2 iBoardItem = null;
                    for (BoardItem2 candidate : boardItem2s) {
                       if (!(candidate instanceof BoardItemView))
                          continue;
                       BoardItemView boardItemView = (BoardItemView) candidate;
                       BoardEditViewModel viewModel = boardItemView.getViewModel();
                       // Matching uses the board item type alone, so when two views share a type,
                       // the first one in list order wins.
                       if (viewModel != null && viewModel.boardItemType == boardItem.boardItemType) {
                          iBoardItem = candidate;
                          break;
                       }
                    }
                  BoardConfig iboardconfig;
                  // A matching view whose config is null also gets the default position.
                  if (iBoardItem != null && (iboardconfig = iBoardItem.getConfig()) != null) {
                     // The position copies the x, y, width and height window values stored in the
                     // matched view's config.
                     position = BoardPositionConverter.createPosition(
                           iboardconfig.xWindow, iboardconfig.yWindow,
                           iboardconfig.wWindow, iboardconfig.hWindow);
                  } else
                     position = BoardPositionConverter.createPosition(DpConverter.dpToPx(20), DpConverter.dpToPx(352), DpConverter.dpToPx(150), DpConverter.dpToPx(80));
                 } else
                    position = BoardPositionConverter.createPosition(DpConverter.dpToPx(20), DpConverter.dpToPx(352), DpConverter.dpToPx(150), DpConverter.dpToPx(80));
              } else
                 position = BoardPositionConverter.createPosition(DpConverter.dpToPx(20), DpConverter.dpToPx(352), DpConverter.dpToPx(150), DpConverter.dpToPx(80));
           } else
              position = BoardPositionConverter.createPosition(DpConverter.dpToPx(20), DpConverter.dpToPx(352), DpConverter.dpToPx(150), DpConverter.dpToPx(80));
           boardItem.position = position;
        }

      SaveAssem saveAssem = this.assem;
      // The event records the entrance (null without save data) and the number of items in the
      // shared list. It also records the template id sets fetched by types 1, 3 and 2 under the
      // headline, business card and discount keys. It is then stored on the assem's saveHelper.
      EventBuilder2 eb = EventFactory.createEvent("livesdk_board_set_save_click");
      SaveDataState saveData = this.assem.getSaveData();
      eb.putValue(saveData != null ? saveData.showEntrance : null, "board_entrance");
      eb.putValue(BoardDataManager.boardItems.size(), "used_slot_cnt");
      eb.putValue(BoardDataManager.getTemplateIdsByType(1), "headline_sets");
      eb.putValue(BoardDataManager.getTemplateIdsByType(3), "business_card_sets");
      eb.putValue(BoardDataManager.getTemplateIdsByType(2), "discount_sets");
      saveAssem.saveHelper = eb;

      Board current_board = BoardDataManager.getCurrentBoard();
      // Only a non-null current board with an index other than 2 is submitted. Index 2, or no
      // current board, always ends in the dismiss call below.
      if (current_board != null && title_index != 2) {
         LiveBoardUpsertViewModel upsertViewModel = this.assem.getUpsertViewModel();
         Context context = this.view.getContext();
         Board iboard = current_board.toBoard();
         Function0<Bitmap> cropViewBitmapProvider;
         // The screenshot is taken only here, from the save data's provider. Without save data or
         // a provider, the board is submitted with a null bitmap.
         Bitmap crop_view_bitmap = null;
         SaveDataState saveData2 = this.assem.getSaveData();
         if (saveData2 != null) {
            cropViewBitmapProvider = saveData2.screenshotProvider;
            if (cropViewBitmapProvider != null) {
               crop_view_bitmap = cropViewBitmapProvider.invoke();
            }
         }
         // Submitted as an update, whereas the single-board save path passes true.
         boolean isAdd = false;
         LiveBoardUpsertViewModel.submitBoard(upsertViewModel, context, iboard, crop_view_bitmap, isAdd, 24);
         return unit;
      }

      ViewUtils.dismissDialog(this.assem.getEffectSaveInfo());

      return unit;
   }
}
