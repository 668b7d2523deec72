/*
 * Kotlin no-argument function, passed to the LDP service by LdpReporter, that builds a rule-result
 * audit event from the event name, params, hybrid tags and payload when invoked.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class RuleResultTask extends LambdaBase implements Function0 {
    public final String $eventName;
    public final Map<String, String> $params;
    public final JSONObject $payload;

    public RuleResultTask(JSONObject jSONObject, String str, Map map) {
        super(0);
        this.$eventName = str;
        this.$params = map;
        this.$payload = jSONObject;
    }

    @Override
    public final Object invoke() {
        return AuditEventBuilder.buildEventWithParams(this.$eventName, this.$params, LdpReporter.techTags, this.$payload, SpecStatus.SPEC_STATUS_RULE_RESULT);
    }
}
