/*
 * Listener for an effect list lookup by id that resolves the font needed by a template effect. On
 * success it takes the first effect in the response. If the shared effect platform already has
 * that effect downloaded, it applies the typeface at once and reports a success; otherwise it
 * starts a download whose TemplateFontFetchListener finishes the same work. A lookup failure is
 * only reported with the elapsed time.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateFontListByIdsListener implements IFetchEffectListByIdsListener {
   public final Effect effect;
   public final Function1<TemplateFontResult, Unit> callback;
   public final VideoPublishEditModel model;
   public final long startTime;
   public final String panelName;

   @Override
   public final void onFail(ExceptionResult e) {
      EffectReporter.reportResult(System.currentTimeMillis() - this.startTime, this.model, this.panelName, "", false, true, false);
   }

   public TemplateFontListByIdsListener(Effect effect, Function1<? super TemplateFontResult, Unit> callback, VideoPublishEditModel model, long startTime, String panelName) {
      this.effect = effect;
      this.callback = (Function1<TemplateFontResult, Unit>) callback;
      this.model = model;
      this.startTime = startTime;
      this.panelName = panelName;
   }

   @Override
   public final void onSuccess(Object result) {
      EffectListResponse response = (EffectListResponse) result;
      // A null response or a null data list returns with no callback and no report.
      if(response != null) {
         List<Effect> data = response.getData();
         if(data != null) {
            // Only the element at index 0 is considered; if it is null, nothing further happens.
            Effect remoteEffect = (Effect)CollectionUtils.getOrNullAt(0, data);
            if(remoteEffect != null) {
               Effect effect = this.effect;
               Function1<TemplateFontResult, Unit> callback = this.callback;
               VideoPublishEditModel model = this.model;
               long startTime = this.startTime;
               String panelName = this.panelName;
               EffectPlatformClient platform = TextTemplateFontLoader.effectPlatform;
               if(!platform.isDownloaded(remoteEffect)) {
                  // The same startTime is passed on, so the reported duration spans both the id
                  // lookup and the download.
                  platform.fetchEffect(remoteEffect, new TemplateFontFetchListener(effect, remoteEffect, callback, model, startTime, panelName));
               } else {
                  TextTemplateFontLoader.applyTypeface(effect, remoteEffect, callback);
                  // Reported with the last flag true, unlike the report after a download.
                  EffectReporter.reportResult(System.currentTimeMillis() - startTime, model, panelName, "", true, true, true);
               }
            }
         }
      }

   }
}
