/*
 * Two-argument Kotlin function reference bound to an AudioRecordPanel; invoke casts the first
 * argument to Cert and the second to String, then calls setVoiceText.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StartRecordAction extends FunctionReferenceBase implements Function2 {
   public StartRecordAction(AudioRecordPanel panel) {
      super(2, panel, AudioRecordPanel.class, "startRecord", "startRecord(Lcom/bytedance/bpea/basics/Cert;Ljava/lang/String;)V", 0);
   }

   @Override
   public final Object invoke(Object cert, Object text) {
      ((AudioRecordPanel)this.receiver).setVoiceText((Cert)cert, (String)text);
      return Unit.INSTANCE;
   }
}
