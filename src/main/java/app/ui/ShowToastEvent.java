/*
 * Declares the private-access bridge method ecCommonPopUpShowToast, which takes toastText,
 * toastPosition and scene through ShowToastParams2 and returns OspToastResultModel. Subclasses
 * implement it, and the name and access fields back getName and getAccess.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ShowToastEvent extends BaseBridgeMethod6<ShowToastParams2, OspToastResultModel> {

  public static final Map<String, Object> ticketInfo = MapFactory.mapOf(new Pair<String, Object>("TicketID", "35255"));
  public final AccessLevel access = AccessLevel.PRIVATE;
  @BridgeMethod(name = "ecCommonPopUpShowToast", params = {"toastText", "toastPosition", "scene"})
  public final String name = "ecCommonPopUpShowToast";

  @Override
  public final AccessLevel getAccess() {
    return this.access;
  }

  @Override
  public final String getName() {
    return this.name;
  }
}
