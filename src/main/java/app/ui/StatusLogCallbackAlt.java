/*
 * Result callback that ignores the message and only builds a status code and message string, which
 * is then discarded.
 */
package app.ui;

public final class StatusLogCallbackAlt implements ResultCallback25 {
    @Override
    public final void onResult(ChatMessage2 chatMessage, int n, String resultMessage) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("statusCode: ").append(n).append(", statusMsg: ").append(resultMessage));
    }
}
