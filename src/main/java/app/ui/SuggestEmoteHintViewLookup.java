/*
 * Zero-argument function that looks up the view with id zys inside the captured cell's item view
 * on every invoke; findViewById returns null when no such view exists.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.content.emotelist.SuggestEmoteHintCell;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class SuggestEmoteHintViewLookup extends LambdaBase implements Function0 {
   public final SuggestEmoteHintCell cell;

   public SuggestEmoteHintViewLookup(SuggestEmoteHintCell cell) {
      super(0);
      this.cell = cell;
   }

   @Override
   public final Object invoke() {
      return this.cell.itemView.findViewById(R.id.zys);
   }
}
