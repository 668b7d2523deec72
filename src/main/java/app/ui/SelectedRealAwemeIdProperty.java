/*
 * Shared property reference whose get casts the state to StoryArchiveV2ListState and returns its
 * selectedRealAwemeId string.
 */
package app.ui;

public final class SelectedRealAwemeIdProperty extends PropertyGetterReference {
   public static final SelectedRealAwemeIdProperty INSTANCE = new SelectedRealAwemeIdProperty();

   @Override
   public final Object get(Object state) {
      return ((StoryArchiveV2ListState)state).selectedRealAwemeId;
   }

   public SelectedRealAwemeIdProperty() {
      super(
         StoryArchiveV2ListState.class, "selectedRealAwemeId", "getSelectedRealAwemeId()Ljava/lang/String;", 0
      );
   }
}
