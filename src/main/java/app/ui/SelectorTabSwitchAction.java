/*
 * Two-argument callback that applies a selected entrance tab. It restyles the general and
 * multi-guest labels so only the chosen one shows as selected, and stores the choice in a board
 * setting. For the multi-guest tab it also reports a red dot guide click, at most once per
 * selector assem. The first argument is ignored, and the second must be a BoardEntranceType.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.LiveBoardsPageSelectorAssem;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SelectorTabSwitchAction extends Lambda
        implements Function2 {
  public final LiveBoardsPageSelectorAssem selectorAssem;
  public final TextView generalLabel;
  public final View rootView;
  public final TextView multiGuestLabel;

  public SelectorTabSwitchAction(
          LiveBoardsPageSelectorAssem assem, TextView textView, View rootView, TextView textView2) {
    super(2);
    this.selectorAssem = assem;
    this.generalLabel = textView;
    this.rootView = rootView;
    this.multiGuestLabel = textView2;
  }

  @Override
  public final Object invoke(Object view, Object tabValue) {
    BoardEntranceType tab = (BoardEntranceType) tabValue;
    // A null tab throws NullPointerException at this switch.
    switch (tab) {
      case GENERAL:
        LiveBoardsPageSelectorAssem.updateSelectorStyle(rootView.getContext(), generalLabel, true);
        LiveBoardsPageSelectorAssem.updateSelectorStyle(rootView.getContext(), multiGuestLabel, false);
        // The board setting records 1 for GENERAL and 2 for MULTI_GUEST.
        SettingsHolder4.boardSetting.setValue(1);
        break;
      case MULTI_GUEST:
        LiveBoardsPageSelectorAssem.updateSelectorStyle(rootView.getContext(), generalLabel, false);
        LiveBoardsPageSelectorAssem.updateSelectorStyle(rootView.getContext(), multiGuestLabel, true);
        SettingsHolder4.boardSetting.setValue(2);
        LiveBoardsPageSelectorAssem it = selectorAssem;
        // guideShown is set before the report is made, so later switches to multi-guest on the
        // same assem do not report again.
        if (!it.guideShown) {
          it.guideShown = true;
          ServiceLocator26.getService(IInteractService.class)
                  .reportRedDotAction(
                          ToolSource.BOARD,
                          RedDotExtensionKt.getRedDotKey(RedDotType.MG_NOTICEBOARD_BOARDCAST_SETTING_GUIDE),
                          ClickType2.CLICK,
                          false);
        }
        break;
      default:
        // Any other enum constant throws instead of leaving the labels and the setting untouched.
        throw new NoWhenBranchMatchedException();
    }
    return Unit.INSTANCE;
  }
}
