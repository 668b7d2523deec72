/*
 * An abstract bridge method named "subReportMonitor" with private access, whose params and result
 * are read into SubReportParams and SubReportResult. This class fixes the name, the access and the
 * model classes, and subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SubReportMonitorMethod extends BaseBridgeMethod6<SubReportParams, SubReportResult> {
  /**
   * A constant map with a single entry.
   */
  public static final Map<String, Object> TICKET_PARAMS = MapUtils.mapOf(
          new Pair<>("TicketID", "34625")
  );

  @BridgeMethod(name = "subReportMonitor", params = {"viewType", "viewName", "lifeCycle", "context", "linkId"})
  public final String name;

  public final BridgeAccess access;

  public SubReportMonitorMethod() {
    name = "subReportMonitor";
    // Both values are set once per instance, and getAccess and getName return them unchanged.
    access = BridgeAccess.PRIVATE;
  }

  @Override
  public final BridgeAccess getAccess() {
    return this.access;
  }

  @Override
  public final String getName() {
    return this.name;
  }

  @Override
  public final Class<? extends SubReportParams> provideParamModel() {
    return SubReportParams.class;
  }

  @Override
  public final Class<? extends SubReportResult> provideResultModel() {
    return SubReportResult.class;
  }
}
