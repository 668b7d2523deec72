/*
 * Property reference that reads MessageRequestPageState.selectedPage, built with the same owner,
 * name and getter descriptor as SelectedPageKeyProperty.
 */
package app.ui;

import X._18oh;

public final class SelectedPageProperty extends _18oh {
   public static final SelectedPageProperty INSTANCE;

   static {
      SelectedPageProperty instance = new SelectedPageProperty();
      INSTANCE = instance;
   }

   public SelectedPageProperty() {
      super(MessageRequestPageState.class, "selectedPage",
            "getSelectedPage()Lcom/ss/android/ugc/aweme/im/chatlist/impl/feature/messagerequest/model/MessageRequestPageKey;",
            0);
   }

   @Override
   public Object get(Object state) {
      // A non-MessageRequestPageState argument throws ClassCastException here; otherwise the raw
      // field value is returned.
      MessageRequestPageState pageState = (MessageRequestPageState)state;
      return pageState.selectedPage;
   }
}
