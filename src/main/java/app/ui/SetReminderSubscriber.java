/*
 * Deferred source that, on each subscribe, parses the stored JSON into a ReminderRequest and
 * issues the set-reminder call through MallApi's service, handing the emitter to a
 * SwitchActionConsumer.
 */
package app.ui;

import Y.SwitchActionConsumer;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ReminderRequest;

public final class SetReminderSubscriber<T> implements ObservableSource {
  public SetReminderSubscriber(String requestJson) {
    this.requestJson = requestJson;
  }

  public final String requestJson;

  @Override
  public final void subscribe(Emitter emitter) {
    TraceLogger.begin("MallApi$Companion@1496.setReminder$1");
    // Parsing happens on each subscription, so the JSON is not parsed when this object is built.
    ReminderRequest request = GsonProtectorUtils.fromJson(JsonParser2.getGson(), requestJson, ReminderRequest.class);
    MallApi.service.create(ReminderApi.class).setReminder(request).subscribe(new SwitchActionConsumer((ObservableEmitter) emitter, 12));
    TraceLogger.end("MallApi$Companion@1496.setReminder$1");
  }
}
