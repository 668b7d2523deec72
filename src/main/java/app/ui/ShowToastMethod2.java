/*
 * Abstract bridge method descriptor for ec_search_show_toast with private access, reading
 * ShowToastParams; its annotation lists toast, icon_type and across_activities as inputs and code
 * and msg as results, and subclasses supply the behavior.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ShowToastMethod2 extends BaseBridgeMethod2<ShowToastParams, Object> {

  /**
   * Static instance of an empty class, exposed as Companion.
   */
  public static final ShowToastCompanion Companion          = new ShowToastCompanion();
  public static final Map<String, Object> extensionMetaInfo = MapUtils.mapOf(
      new Pair<String, Object>("TicketID", "34722")
  );
  public final AccessLevel          access             = AccessLevel.PRIVATE;
  @BridgeMethod(
      name = "ec_search_show_toast", params = { "toast", "icon_type", "across_activities" }, results = { "code", "msg" }
  )
  public final String               name               = "ec_search_show_toast";

  @Override
  public final AccessLevel getAccess() {
    return access;
  }

  @Override
  public final String getName() {
    return name;
  }
}
