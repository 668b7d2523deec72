/*
 * Singleton property reference for the showToastEvent of a ListFilter2 state; get reads that field
 * directly.
 */
package app.ui;

import X._18oh;

public final class ShowToastEventProperty2 extends _18oh {
  public static final ShowToastEventProperty2 INSTANCE = new ShowToastEventProperty2();

  public ShowToastEventProperty2() {
    super(ListFilter2.class, "showToastEvent", "getShowToastEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((ListFilter2) obj).showToastEvent;
  }
}
