/*
 * Three-argument callback bound to a TextStylePanelPresenter that forwards to onTextStyleClick;
 * invoke unboxes the first two arguments through Number as page index and position, casts the
 * third to ResourceItemData, and returns Unit.
 */
package app.ui;

import kotlin.Unit;

public final class StyleClickFunction extends FunctionReferenceBase implements ThreeArgCallback {
  public StyleClickFunction(TextStylePanelPresenter receiver) {
    super(3, receiver, TextStylePanelPresenter.class, "onTextStyleClick", "onTextStyleClick(IILcom/ss/android/ugc/aweme/tools/sticker/common/text/pro/base/ResourceItemData;)V", 0);
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    int pageIndex = ((Number)p1).intValue();
    int position = ((Number)p2).intValue();
    ResourceItemData item = (ResourceItemData)p3;
    ((TextStylePanelPresenter) this.receiver).onTextStyleClick(pageIndex, position, item);
    return Unit.INSTANCE;
  }
}
