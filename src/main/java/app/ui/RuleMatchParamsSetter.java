/*
 * Function object that writes a "rule_match" log entry into an EventBuilder12: the rule id as the
 * value, plus the duration, a numeric source and the match source as the message.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RuleMatchParamsSetter extends LambdaBase implements Function1 {
    public final String ruleId;
    public final long duration;
    public final int sourceCode;
    public final String matchSource;

    /**
     * The constructor takes the source code first and the rule id second, unlike the field order.
     */
    public RuleMatchParamsSetter(int i, String str, long j, String str2) {
        super(1);
        this.ruleId = str;
        this.duration = j;
        this.sourceCode = i;
        this.matchSource = str2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        EventBuilder12 builder = (EventBuilder12) p0;

        builder.withParam(LogParamKeys.TAG, "rule_match");
        builder.withParam(LogParamKeys.VALUE, this.ruleId);
        builder.withParam(LogParamKeys.DURATION, this.duration);
        // The int source code is logged as its decimal string; for example, 3 becomes "3".
        builder.withParam(LogParamKeys.SOURCE, String.valueOf(this.sourceCode));
        builder.withParam(LogParamKeys.MESSAGE, this.matchSource);
        return Unit.INSTANCE;
    }
}
