/*
 * Two-argument Kotlin function reference bound to an AudioRecordPresenterImpl; invoke casts its
 * arguments to Cert and String and forwards them to startRecord, returning Unit.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StartRecordWithCertAction extends FunctionReferenceBase implements Function2 {
   public StartRecordWithCertAction(AudioRecordPresenterImpl presenter) {
      super(2, presenter, AudioRecordPresenterImpl.class, "startRecord", "startRecord(Lcom/bytedance/bpea/basics/Cert;Ljava/lang/String;)V", 0);
   }

   /**
    * Arguments must arrive as Cert then String: swapping them throws ClassCastException, while
    * nulls pass the casts unchanged.
    */
   @Override
   public final Object invoke(Object cert, Object path) {
      ((AudioRecordPresenterImpl)this.receiver).startRecord((Cert)cert, (String)path);
      return Unit.INSTANCE;
   }
}
