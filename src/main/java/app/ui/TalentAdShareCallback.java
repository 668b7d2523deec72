/*
 * Forwards share-listener events to the talent ad service, passing only the event name and params;
 * the category and tag arguments are dropped.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.profile.talent.TalentAdRevenueShareServiceImpl;

import org.json.JSONObject;

public final class TalentAdShareCallback implements AdShareListener {
   public final TalentAdRevenueShareServiceImpl service;

   public TalentAdShareCallback(TalentAdRevenueShareServiceImpl service) {
      this.service = service;
   }

   @Override
   public final void onEvent(String category, String tag, String event, JSONObject params) {
      this.service.handleEvent(event, params);
   }
}
