/*
 * Download listener for a template's font effect. On success it applies the font through
 * TextTemplateFontLoader.applyTypeface with the template effect, font effect and result function,
 * then reports the elapsed time as a success. On failure it only reports the elapsed time as a
 * failure, and onStart does nothing. TemplateFontListByIdsListener creates it when the font is not
 * yet downloaded.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateFontFetchListener implements IFetchEffectListener {
   public final Effect effect;
   public final Effect fontEffect;
   public final Function1<TemplateFontResult, Unit> callback;
   public final VideoPublishEditModel model;
   /**
    * Millisecond timestamp from before the lookup; each report subtracts it from
    * System.currentTimeMillis(), so a start of 1000 and a finish at 1350 report 350.
    */
   public final long startTime;
   public final String panelName;

   @Override
   public final void onStart(Effect effect) {
   }

   @Override
   public final void onSuccess(Object result) {
      TextTemplateFontLoader.applyTypeface(this.effect, this.fontEffect, this.callback);
      // The last flag is false here, while the already-downloaded path in
      // TemplateFontListByIdsListener passes true.
      EffectReporter.reportResult(System.currentTimeMillis() - this.startTime, this.model, this.panelName, "", true, true, false);
   }

   @Override
   public final void onFail(Effect effect, ExceptionResult e) {
      // Only reported; the result function is not called on failure.
      EffectReporter.reportResult(System.currentTimeMillis() - this.startTime, this.model, this.panelName, "", false, true, false);
   }

   public TemplateFontFetchListener(Effect effect, Effect fontEffect, Function1<? super TemplateFontResult, Unit> callback, VideoPublishEditModel model, long startTime, String panelName) {
      this.effect = effect;
      this.fontEffect = fontEffect;
      this.callback = (Function1<TemplateFontResult, Unit>) callback;
      this.model = model;
      this.startTime = startTime;
      this.panelName = panelName;
   }
}
