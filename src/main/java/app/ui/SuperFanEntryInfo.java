/*
 * Derives the entry page and entry value of a super fan entry from its source page type and entry
 * id.
 */
package app.ui;

public class SuperFanEntryInfo {
   public final String entryId;
   public final String entryPage;
   public final String entryValue;
   public final SuperFanSource pageType;

   public SuperFanEntryInfo(SuperFanSource pageType, String entryId) {
      this.pageType = pageType;
      this.entryId = entryId;
      String page;
      // Both purchase page types map to super_fan_purchase, and any unlisted type maps to others.
      switch (pageType) {
         case INDEPENDENT_PURCHASE_PAGE:
         case JOIN_GUIDE_PAGE:
            page = "super_fan_purchase";
            break;
         case SUPER_FAN_GOAL:
            page = "super_fan_goal";
            break;
         case SUPER_FAN_PRIVILEGE:
            page = "super_fan_privilege";
            break;
         default:
            page = "others";
      }

      this.entryPage = page;
      String value;
      // Only the goal page uses the source's own value. For example, JOIN_GUIDE_PAGE with entryId
      // "x" keeps "x".
      if (pageType == SuperFanSource.SUPER_FAN_GOAL) {
         value = pageType.getValue();
      } else {
         value = entryId;
      }

      this.entryValue = value;
   }
}
