/*
 * Property reference whose get casts a LiveReplySettingState receiver and returns its subResult
 * field.
 */
package app.ui;

public final class SubResultProperty extends PropertyReference {

   public static final SubResultProperty INSTANCE = new SubResultProperty();

   @Override
   public Object get(Object receiver) {
      return ((LiveReplySettingState)receiver).subResult;
   }

   public SubResultProperty() {
      super(LiveReplySettingState.class, "subResult", "getSubResult()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
