/*
 * Rule that accepts a request only when its source appears in a list parsed from the rule metadata
 * as a JSON string array.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.ValidRule;

import java.util.ArrayList;
import java.util.List;

public final class SourceWhitelistRule extends PendantRule {
    public final List<String> allowedSources = new ArrayList<>();

    public SourceWhitelistRule(ValidRule validRule) {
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
            // Parse errors are caught and add an empty array instead, so bad or null metadata
            // leaves the list empty and check then rejects every source. For example,
            // ["feed","search"] lets a request with source feed pass.
            ListUtils14.addAll(this.allowedSources, (Object[]) (Result2.isFailure_impl(obj) ? new String[0] : obj));
        }
    }

    @Override
    public final boolean check(InteractiveRequest request) {
        return this.allowedSources.contains(request.source);
    }
}
