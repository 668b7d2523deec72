/*
 * Provides one shared property reference that reads the subtitleEnabledChanged field of
 * SearchCLASubtitleState, described by a getter signature that returns an AssemEvent.
 */
package app.ui;

public final class SubtitleEnabledChangedProperty extends PropertyReference {
   public static final SubtitleEnabledChangedProperty INSTANCE = new SubtitleEnabledChangedProperty();

   public SubtitleEnabledChangedProperty() {
      super(SearchCLASubtitleState.class, "subtitleEnabledChanged", "getSubtitleEnabledChanged()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((SearchCLASubtitleState)receiver).subtitleEnabledChanged;
   }
}
