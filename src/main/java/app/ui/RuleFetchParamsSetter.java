/*
 * Function object that writes a rule-fetch log entry into an EventBuilder12. The rule source is
 * logged as the value, alongside the captured source, message, duration and web URL.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RuleFetchParamsSetter extends LambdaBase implements Function1 {
    public final String message;
    public final long duration;
    public final String ruleSource;
    public final String source;
    public final String webUrl;

    /**
     * Argument order differs from field order: duration comes first, then rule source, source,
     * message and web URL.
     */
    public RuleFetchParamsSetter(long j, String str, String str2, String str3, String str4) {
        super(1);
        this.ruleSource = str;
        this.source = str2;
        this.message = str3;
        this.duration = j;
        this.webUrl = str4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        EventBuilder12 builder = (EventBuilder12) p0;

        // The tag is fixed, so every entry from this setter is recorded under "fetch_rule".
        builder.withParam(LogParamKeys.TAG, "fetch_rule");
        builder.withParam(LogParamKeys.VALUE, this.ruleSource);
        builder.withParam(LogParamKeys.SOURCE, this.source);
        builder.withParam(LogParamKeys.MESSAGE, this.message);
        builder.withParam(LogParamKeys.DURATION, this.duration);
        builder.withParam(LogParamKeys.WEB_URL, this.webUrl);
        return Unit.INSTANCE;
    }
}
