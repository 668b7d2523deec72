/*
 * Singleton property reference that returns the selectedCollectionAwemeId string from a
 * StoryArchiveV2ListState, not from StoryArchiveV2State; any other state type fails the cast.
 */
package app.ui;

public final class SelectedCollectionAwemeIdProperty extends PropertyGetterReference {
   public static final SelectedCollectionAwemeIdProperty INSTANCE = new SelectedCollectionAwemeIdProperty();

   @Override
   public final Object get(Object state) {
      return ((StoryArchiveV2ListState)state).selectedCollectionAwemeId;
   }

   public SelectedCollectionAwemeIdProperty() {
      super(
         StoryArchiveV2ListState.class, "selectedCollectionAwemeId", "getSelectedCollectionAwemeId()Ljava/lang/String;", 0
      );
   }
}
