/*
 * Read-only property reference for MessageRequestPageState.selectedPage: the constructor gives
 * _18oh the owner class, name, getter descriptor and 0.
 */
package app.ui;

import X._18oh;

public final class SelectedPageKeyProperty extends _18oh {
   public static final SelectedPageKeyProperty INSTANCE;

   static {
      SelectedPageKeyProperty instance = new SelectedPageKeyProperty();
      INSTANCE = instance;
   }

   public SelectedPageKeyProperty() {
      super(MessageRequestPageState.class, "selectedPage",
            "getSelectedPage()Lcom/ss/android/ugc/aweme/im/chatlist/impl/feature/messagerequest/model/MessageRequestPageKey;",
            0);
   }

   @Override
   public Object get(Object state) {
      // The cast throws ClassCastException for any other state type; the field is returned
      // directly, with no getter call.
      MessageRequestPageState pageState = (MessageRequestPageState)state;
      return pageState.selectedPage;
   }
}
