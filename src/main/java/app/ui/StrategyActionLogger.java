/*
 * Logs one action execution under the tag "LiveTTMStrategyLog" as a single line that names the
 * action class along with the context, repository and result.
 */
package app.ui;

public final class StrategyActionLogger {

    public static void logAction(StrategyAction3 action, LiveTTMStrategyContext ctx, StrategyRepository2 repository, LiveTTMStrategyResult result) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("action=").append(action.getClass().getSimpleName());
        sb.append(", ctx=");
        sb.append(ctx);
        sb.append(", runtime=");
        sb.append(repository);
        sb.append(", result=");
        sb.append(result);
        String sb2 = StringBuilderUtils.build(sb);

        StringBuilder sb3 = StringBuilderUtils.newBuilder();
        sb3.append("execute");
        sb3.append(", ");
        // For a LiveDecisionAction the line reads "execute, action=LiveDecisionAction, ctx=...,
        // runtime=..., result=...", and a null argument appears as "null".
        sb3.append(sb2);
        Logger26.log("LiveTTMStrategyLog", StringBuilderUtils.build(sb3));
    }
}
