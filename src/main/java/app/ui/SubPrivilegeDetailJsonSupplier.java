/*
 * Supplies fragment.data as a JSONObject by serialising it with OutreachGsonHolder.instance and
 * parsing the result. The data is read on each invoke, so it reflects the fragment's latest value.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class SubPrivilegeDetailJsonSupplier extends LambdaBase implements Function0 {
    public final SubscriptionPrivilegeDetailFragment fragment;

    public SubPrivilegeDetailJsonSupplier(SubscriptionPrivilegeDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        try {
            return new JSONObject(OutreachGsonHolder.instance.toJson(fragment.data));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
