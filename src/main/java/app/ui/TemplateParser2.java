/*
 * Fetches a template message's parsed template as its declared type and reports, rather than
 * throws, when it is absent or the cast fails. A cast failure is reported twice: once with the
 * class name found in cache slot 501, and once as a broken card.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;

public final class TemplateParser2 {

    public static <T extends BaseTemplate> T parseTemplate(TemplateMessage<T> message) {
        T result = null;
        try {
            Object raw = TemplateParser.getTemplate(message.getItemData().model.message);
            // The cast to T erases to a check against BaseTemplate. A raw value of any other type
            // fails here and is caught below.
            result = raw != null ? (T)raw : null;
        } catch (ClassCastException e) {
            // local cache slot 501 holds the cached content object
            Object rawCache = message.getItemData().model.message.getLocalCache(501);
            ErrorReporter22.report(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("msgType = ").append(message.getItemData().model.message.getMsgType()).append(" className = ")
                    .append(rawCache != null ? rawCache.getClass().getName() : null)));
        }

        if (result == null) {
            // Null results are reported with the message type, including one left by a caught cast
            // failure.
            ErrorReporter22.report("Broken card; msgType = " + message.getItemData().model.message.getMsgType());
        }

        return result;
    }

}
