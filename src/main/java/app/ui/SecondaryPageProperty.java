/*
 * Read-only property reference for MessageRequestFilterState.curSecondaryPage: the constructor
 * passes _18oh the owner class, property name, getter descriptor and 0, and get casts its argument
 * and returns the field.
 */
package app.ui;

import X._18oh;

public final class SecondaryPageProperty extends _18oh {
   public static final SecondaryPageProperty INSTANCE;

   static {
      SecondaryPageProperty instance = new SecondaryPageProperty();
      INSTANCE = instance;
   }

   public SecondaryPageProperty() {
      super(MessageRequestFilterState.class, "curSecondaryPage",
            "getCurSecondaryPage()Lcom/ss/android/ugc/aweme/im/chatlist/impl/feature/messagerequest/model/MessageRequestFilterTabType;",
            0);
   }

   @Override
   public Object get(Object state) {
      // Any argument that is not a MessageRequestFilterState makes this cast throw
      // ClassCastException.
      MessageRequestFilterState filterState = (MessageRequestFilterState)state;
      return filterState.curSecondaryPage;
   }
}
