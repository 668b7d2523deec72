/*
 * Builds a LocatorMessage from ListUtils.copyList of the given messages, paired with a
 * LocatorConfig of type NORMAL.
 */
package app.ui;

import java.util.List;

public final class SugPageStateFactory {

   public static final app.ui.LocatorMessage create(List<? extends MessageItem> msgs) {
      return new app.ui.LocatorMessage(ListUtils.copyList(msgs), new LocatorConfig(LocateType.NORMAL, null, null, 0.0D, 0, 126));
   }
}
