/*
 * Applies a music on/off choice to a lyrics component when invoked. It first tells the component's
 * businessApi, if that is set, then publishes the (soundId, enabled) pair through loadState and
 * returns Unit.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction extends LambdaBase implements Function0 {
   public final boolean enabled;
   public final String soundId;
   public final LyricsEffectComponent component;

   public StateUpdateAction(LyricsEffectComponent component, boolean enabled, String soundId) {
      super(0);
      this.component = component;
      this.enabled = enabled;
      this.soundId = soundId;
   }

   @Override
   public final Object invoke() {
      LyricBusinessApi businessApi = component.businessApi;
      // A null businessApi skips only this step, and loadState is still updated.
      if(businessApi != null) {
         businessApi.setMusicEnabled(enabled);
      }

      CoroutineStash loadState = component.loadState;
      Pair<String, Boolean> entry = new Pair<>(soundId, Boolean.valueOf(enabled));
      loadState.setValue(entry);
      return Unit.INSTANCE;
   }
}
