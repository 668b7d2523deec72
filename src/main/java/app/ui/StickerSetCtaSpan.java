/*
 * Clickable span for a sticker set's call-to-action text. A click that ClickGuard reports as
 * within its 400 interval is dropped. Otherwise, if the view's context leads to an activity, the
 * span opens the set's CTA link in a Lynx view. It prefers the spark context of a freshly
 * preloaded view and falls back to the header assem's context. Each click that passes the guard
 * then logs a CTA click event with the set id and name.
 */
package app.ui;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.ArrayMap;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo;
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.setdetail.assem.StickerSetDetailHeaderAssem;

public final class StickerSetCtaSpan extends ClickableSpan {

	  public final StickerSetInfo info;
	  public final StickerSetDetailHeaderAssem assem;

	  public StickerSetCtaSpan(StickerSetInfo stickerSetInfo, StickerSetDetailHeaderAssem stickerSetDetailHeaderAssem) {
	      this.info = stickerSetInfo;
	      this.assem = stickerSetDetailHeaderAssem;
	  }

	  @Override
	  public void onClick(View view) {
	      // Returning early skips both opening the page and the tracking event.
	      if (ClickGuard.isWithinInterval(400L, view)) {
	 	  		return;
	 	  		}
	      Activity findActivity = ActivityResolver2.findActivity(view.getContext());
	      // Without an activity nothing opens, but the click is still tracked below.
	      if (findActivity != null) {
	 	  		StickerSetInfo stickerSetInfo = info;
	 	  		StickerSetDetailHeaderAssem stickerSetDetailHeaderAssem = assem;
	 	  		String ctaLink = stickerSetInfo.getCtaLink();
	 	  		// With no CTA link nothing is preloaded, and the code falls back to the assem's
	 	  		// existing spark context.
	 	  		PreloadView createdView = ctaLink != null ? SparkManagerInstance.MANAGER.preloadView(findActivity, ctaLink, stickerSetDetailHeaderAssem.preloadParams, null, 24) : null;
	 	  		// Only a SparkView result yields a context; any other preloaded view type is
	 	  		// treated as if nothing was preloaded.
	 	  		SparkContext sparkContext = createdView instanceof SparkView ? ((SparkView) createdView).getSparkContext() : null;
	 	  		if (sparkContext == null) {
	 	  	  		sparkContext = stickerSetDetailHeaderAssem.sparkContext;
	 	  	  		}
	 	  		// If neither source gives a context, no page opens.
	 	  		if (sparkContext != null) {
	 	  	  		// The animation is set on the context before open, so the opened view is
	 	  	  		// created with it in place.
	 	  	  		sparkContext.setResourceAnimation(new ResourceAnimation());
	 	  	  		new LynxViewFactory(findActivity, sparkContext).open();
	 	  	  		}
	 	  		}
	      StickerSetInfo stickerSetInfo2 = info;
	      Long setId = stickerSetInfo2.getSetId();
	      String str;
	      // A null id or name becomes an empty string, so the event always carries both keys. For
	      // example, set id 42 is sent as "42".
	      if (setId == null || (str = setId.toString()) == null) {
	 	  		str = "";
	 	  		}
	      String name = stickerSetInfo2.getName();
	      if (name == null) {
	 	  		name = "";
	 	  		}
	      TrackerContext.INSTANCE.prepare();
	      ArrayMap<String, String> eventParams = new ArrayMap<>();
	      eventParams.put("sticker_set_id", str);
	      eventParams.put("sticker_set_name", name);
	      EventLogger13.trackEventAll("click_partner_sticker_set_CTA", eventParams);
	 		  }

	  @Override
	  public void updateDrawState(TextPaint textPaint) {
	      // Keeps the default link styling from super and removes only the underline.
	      super.updateDrawState(textPaint);
	      textPaint.setUnderlineText(false);
	 		  }
}
