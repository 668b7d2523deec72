/*
 * Provides one shared property reference that reads the switchSubtitle field of
 * SearchCLASubtitleState, typed as an AssemEvent getter.
 */
package app.ui;

public final class SwitchSubtitleProperty extends PropertyReference {
   public static final SwitchSubtitleProperty INSTANCE = new SwitchSubtitleProperty();

   public SwitchSubtitleProperty() {
      super(SearchCLASubtitleState.class, "switchSubtitle", "getSwitchSubtitle()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((SearchCLASubtitleState)receiver).switchSubtitle;
   }
}
