/*
 * Property reference reading the tagChangedUser event from TagSessionState through the singleton
 * INSTANCE; get casts its receiver to that class.
 */
package app.ui;

public final class TagChangedUserProperty extends PropertyRefImpl {
   public static final TagChangedUserProperty INSTANCE = new TagChangedUserProperty();

   @Override
   public final Object get(Object receiver) {
      return ((TagSessionState) receiver).tagChangedUser;
   }

   public TagChangedUserProperty() {
      super(TagSessionState.class, "tagChangedUser", "getTagChangedUser()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
