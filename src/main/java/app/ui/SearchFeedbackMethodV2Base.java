/*
 * Base for the openSingleFeedbackSheet bridge method using the legacy params and result types. It
 * fixes the name and public access, and subclasses provide the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SearchFeedbackMethodV2Base extends BaseBridgeMethod6<OpenFeedbackSheetLegacyParams, OpenFeedbackSheetLegacyResult> {

    /**
     * Static map with one TicketID entry, shared by all subclasses.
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
