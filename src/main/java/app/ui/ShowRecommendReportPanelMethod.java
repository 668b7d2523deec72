/*
 * Abstract bridge method registered as showSearchRecommendReportPanel with PRIVATE access. It
 * receives RecommendReportParams and leaves handling of the call to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ShowRecommendReportPanelMethod extends BaseBridgeMethod2<RecommendReportParams, Object> {
    public static final Map<String, Object> DEFAULT_PARAMS = MapHelpers.mapOf(new Pair("TicketID", "35246"));
    /**
     * The annotation lists the parameter keys the call accepts, the same keys as
     * RecommendReportParams, and the result keys code and msg.
     */
    @BridgeMethodInfo(name = "showSearchRecommendReportPanel", params = {"words_content", "words_position", "impr_id", "group_id", "words_source", "enter_group_id", "search_position", "report_type"}, results = {"code", "msg"})
    public final String name = "showSearchRecommendReportPanel";
    /**
     * PRIVATE access is returned by getAccess and controls who may invoke this method.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
