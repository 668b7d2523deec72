/*
 * Describes one subscriber to search behavior events: a filter config plus three replaceable
 * callbacks. SearchBehaviorSignalTask uses eventBuilder to make a task, entryTypeResolver to
 * classify it, and eventHandler to act on it. Registrars call configure and then overwrite
 * whichever defaults they need.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class SearchBehaviorRegistration {

    public final FilterConfig2 config = new FilterConfig2(null);

    public FourArgCallback<? super SearchEventTask, ? super String, ? super JSONObject, ? super Map<String, String>, ? extends SearchEntryType2>
            entryTypeResolver = new SearchEntryTypeResolver();

    public ThreeArgCallback<? super String, ? super JSONObject, ? super Map<String, String>, ? extends SearchEventTask>
            eventBuilder = new DefaultEventBuilder();

    public FourArgCallback<? super String, ? super SearchEventContext, ? super JSONObject, ? super Map<String, String>, Unit>
            eventHandler = new DefaultSignalProcessor();

    /**
     * Runs init once against this registration's own config instance, mutating it in place.
     */
    public final void configure(Function1<? super FilterConfig2, Unit> init) {
        init.invoke(config);
    }
}
