/*
 * Rule that matches request ids against a list parsed from the rule metadata as a JSON string
 * array.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.ValidRule;

import java.util.ArrayList;
import java.util.List;

public final class StringWhitelistRule extends PendantRule {
    public final List<String> allowedIds = new ArrayList<>();

    public StringWhitelistRule(ValidRule validRule) {
        String str = validRule.ruleMeta;
        if (str != null) {
            Object obj;
            try {
                obj = (String[]) JsonConverter3.fromJson(str, String[].class);
                Result2.constructor_impl(obj);
            } catch (Throwable th) {
                obj = new ResultFailure(th);
                Result2.constructor_impl(obj);
            }
            // On a parse failure an empty array is added, which leaves the list empty.
            ListUtils14.addAll(this.allowedIds, (Object[]) (Result2.isFailure_impl(obj) ? new String[0] : obj));
        }
    }

    @Override
    public final boolean check(InteractiveRequest request) {
        // Unlike SourceWhitelistRule, an empty list accepts every request, so missing or malformed
        // metadata turns this filter off.
        if (this.allowedIds.isEmpty()) {
            return true;
        }
        return this.allowedIds.contains(request.id);
    }
}
