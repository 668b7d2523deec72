/*
 * Reads showAutoPostPanelResult from a LiveReplySettingState receiver via get; INSTANCE gives a
 * single reusable reference to this property.
 */
package app.ui;

public final class ShowAutoPostPanelResultProperty extends PropertyReference {

   public static final ShowAutoPostPanelResultProperty INSTANCE = new ShowAutoPostPanelResultProperty();

   @Override
   public Object get(Object receiver) {
      return ((LiveReplySettingState)receiver).showAutoPostPanelResult;
   }

   public ShowAutoPostPanelResultProperty() {
      super(LiveReplySettingState.class, "showAutoPostPanelResult", "getShowAutoPostPanelResult()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
