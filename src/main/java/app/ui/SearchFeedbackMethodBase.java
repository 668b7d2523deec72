/*
 * Base for the openSingleFeedbackSheet bridge method that takes OpenFeedbackSheetParams and
 * returns OpenFeedbackSheetResult. It fixes the method name and public access and leaves handling
 * to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SearchFeedbackMethodBase extends BaseBridgeMethod6<OpenFeedbackSheetParams, OpenFeedbackSheetResult> {

    /**
     * Shared static map holding a single TicketID entry.
     */
    public static final Map<String, Object> defaultParams =
            MapHelper.of(
                    new Pair<>("TicketID", "39002")
            );
    @BridgeMethodInfo(name = "openSingleFeedbackSheet", params = {"feedback_type", "img_cover", "multiple_choices", "title", "extra_log_params", "extra_params", "awemeInfo", "needMarkdownParse"})
    public final String name = "openSingleFeedbackSheet";
    public final AccessLevel access = AccessLevel.PUBLIC;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
