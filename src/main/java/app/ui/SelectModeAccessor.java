package app.ui;

/**
 * Property reference for the selectMode field of EffectDraftDetailState, shared through INSTANCE.
 */
public final class SelectModeAccessor extends PropertyReference {
   public static final SelectModeAccessor INSTANCE = new SelectModeAccessor();

   public SelectModeAccessor() {
      super(EffectDraftDetailState.class, "selectMode", "getSelectMode()Lcom/ss/android/ugc/aweme/prop/draft/EffectDraftDetailSelectMode;", 0);
   }

   @Override
   public final Object get(Object state) {
      // Reads the field directly. Any other state type fails the cast with ClassCastException.
      return ((EffectDraftDetailState) state).selectMode;
   }
}
