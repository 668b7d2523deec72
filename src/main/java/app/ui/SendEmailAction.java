/*
 * Adapts a four-argument callback to the sendEmail reference on ContactActionHelper. It opens an
 * email composer through a SENDTO mailto: intent, using the address from the map's email key, and
 * logs a click when the action came from the contact sheet.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Map;

import kotlin.Unit;

public final class SendEmailAction extends FunctionReferenceBase implements FourArgCallback {
    public SendEmailAction(ContactActionHelper contactActionHelper) {
        super(4, contactActionHelper, ContactActionHelper.class, "sendEmail", "sendEmail(Landroid/content/Context;Ljava/util/Map;Lcom/bytedance/android/livesdk/comp/impl/pcs/utils/PcsContactUtil$ActionSource;Ljava/util/Map;)V", 0);
    }

    @Override
    public final Object invoke(Object contextArg, Object paramsArg, Object sourceArg, Object extraArg) {
        Context context = (Context) contextArg;
        Map<String, String> map = (Map) paramsArg;
        Map<String, String> extraParams = (Map) extraArg;
        String email = map.get("email");
        // A missing address becomes an empty string, so EXTRA_EMAIL still holds a one-element
        // array.
        if (email == null) {
            email = "";
        }
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(UriProtector.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
        try {
            boolean canResolve = false;
            // The intent is started only if an activity resolves it. Logging, which compares the
            // source by identity with CONTACT_SHEET, still happens otherwise, and any exception is
            // swallowed.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                canResolve = true;
            }
            if (canResolve) {
                ContactActionHelper.startIntentWithMonitor(context, intent);
            }
            if (sourceArg == ContactEntry.CONTACT_SHEET) {
                map.put("click_position", "send_email");
                ContactActionHelper.logEvent(map, extraParams);
            }
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
