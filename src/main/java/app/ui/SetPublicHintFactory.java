package app.ui;

import java.util.Collections;
import java.util.Set;

/**
 * Registry entry for inline message type 41; getEventRenderer returns a new
 * SetPublicGuideInlineHandler on every call, whatever type is passed.
 */
public final class SetPublicHintFactory implements FakeInlineMsgRegistry {
   public final Set<Integer> supportedTypes = Collections.singleton(41);

   @Override
   public final Set<Integer> getSupportedTypes() {
      return this.supportedTypes;
   }

   @Override
   public final FakeInlineMsgRenderer getEventRenderer(int type) {
      return new SetPublicGuideInlineHandler();
   }
}
