package app.ui;

/**
 * Property reference for the selectAllStatus field of EffectDraftDetailState, shared through
 * INSTANCE.
 */
public final class SelectAllStatusAccessor extends PropertyReference {
   public static final SelectAllStatusAccessor INSTANCE = new SelectAllStatusAccessor();

   public SelectAllStatusAccessor() {
      super(EffectDraftDetailState.class, "selectAllStatus", "getSelectAllStatus()Lcom/ss/android/ugc/aweme/prop/draft/EffectDraftDetailSelectAllStatus;", 0);
   }

   @Override
   public final Object get(Object state) {
      // Reads the field directly. Any other state type fails the cast with ClassCastException.
      return ((EffectDraftDetailState) state).selectAllStatus;
   }
}
