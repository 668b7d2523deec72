/*
 * No-argument Kotlin function reference bound to an AudioRecordPanel; each invoke calls
 * pauseVoicePlay on the panel and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeekDownRecordHandler extends FunctionReferenceBase implements Function0 {
   public SeekDownRecordHandler(AudioRecordPanel panel) {
      super(0, panel, AudioRecordPanel.class, "onSeekDown", "onSeekDown()V", 0);
   }

   @Override
   public final Object invoke() {
      ((AudioRecordPanel)this.receiver).pauseVoicePlay();
      return Unit.INSTANCE;
   }
}
