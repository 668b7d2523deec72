/*
 * Property reference for LiveReplySettingState.shareToGuestsResult; get casts the receiver, so
 * passing any other type throws ClassCastException.
 */
package app.ui;

public final class ShareToGuestsResultProperty extends PropertyReference {

   public static final ShareToGuestsResultProperty INSTANCE = new ShareToGuestsResultProperty();

   @Override
   public Object get(Object receiver) {
      return ((LiveReplySettingState)receiver).shareToGuestsResult;
   }

   public ShareToGuestsResultProperty() {
      super(LiveReplySettingState.class, "shareToGuestsResult", "getShareToGuestsResult()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
