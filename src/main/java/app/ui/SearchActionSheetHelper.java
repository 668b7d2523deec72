/*
 * Shows an action sheet listing search options, one row per item with its icon and title; nothing
 * is shown for an empty list.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.BaseSheet;

import app.ui.click2.ActionClickListener3;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchActionSheetHelper {
   public static final SearchActionSheetHelper INSTANCE = new SearchActionSheetHelper();

   public static void showSearchActionSheet(FragmentManager fragmentManager, List items, Function0 onShow, Function1 onCancel, Function1 onOptionSelected) {
      if (items.isEmpty()) {
         return;
      }

      ActionSheetBuilder2 builder = new ActionSheetBuilder2();
      // The initial capacity comes from limitedSize over the items with 10, but the loop still
      // adds a row for every item.
      ArrayList actionItems = new ArrayList(CollectionUtils2.limitedSize((Iterable)items, 10));
      for (SearchActionSheetItem item : (List<SearchActionSheetItem>)items) {
         ActionItem6 actionItem = new ActionItem6();
         actionItem.setIconResId(item.iconResId);
         actionItem.setTitle(item.title);
         actionItem.clickListener = new ActionClickListener3(item, 31, 42);
         actionItems.add(actionItem);
      }

      builder.addSection(actionItems);
      DialogCancelListener cancelListener = new DialogCancelListener(onCancel, 7);
      // Listeners are set on the builder's sheet before build(): cancel reports through onCancel
      // and dismiss through onOptionSelected.
      BaseSheet baseSheet = builder.sheet;
      baseSheet.cancelListener = cancelListener;
      baseSheet.dismissListener = new MultiDismissListener(onOptionSelected, 6);
      DialogFragment sheet = builder.build();
      // onShow runs just before the sheet is shown and is skipped when null; the fragment tag is
      // SearchActionSheet.
      if (onShow != null) {
         onShow.invoke();
      }

      sheet.show(fragmentManager, "SearchActionSheet");
   }
}
