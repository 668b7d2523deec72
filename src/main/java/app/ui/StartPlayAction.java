/*
 * No-argument Kotlin function reference bound to an AudioRecordPanel; each invoke calls
 * resetVoicePlayback on the panel and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartPlayAction extends FunctionReferenceBase implements Function0 {
   public StartPlayAction(AudioRecordPanel panel) {
      super(0, panel, AudioRecordPanel.class, "startPlay", "startPlay()V", 0);
   }

   @Override
   public final Object invoke() {
      ((AudioRecordPanel)this.receiver).resetVoicePlayback();
      return Unit.INSTANCE;
   }
}
