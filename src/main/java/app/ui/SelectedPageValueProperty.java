/*
 * Exposes MessageRequestPageState.selectedPage as a read-only property, registering owner class,
 * name, getter descriptor and 0 with _18oh.
 */
package app.ui;

import X._18oh;

public final class SelectedPageValueProperty extends _18oh {
   public static final SelectedPageValueProperty INSTANCE;

   static {
      SelectedPageValueProperty instance = new SelectedPageValueProperty();
      INSTANCE = instance;
   }

   public SelectedPageValueProperty() {
      super(MessageRequestPageState.class, "selectedPage",
            "getSelectedPage()Lcom/ss/android/ugc/aweme/im/chatlist/impl/feature/messagerequest/model/MessageRequestPageKey;",
            0);
   }

   @Override
   public Object get(Object state) {
      // The cast fails with ClassCastException for other types; the selectedPage field is read
      // directly.
      MessageRequestPageState pageState = (MessageRequestPageState)state;
      return pageState.selectedPage;
   }
}
