/*
 * Common base for parsed search results. It starts with the unknown tech type and an empty key
 * rather than null.
 */
package app.ui;

import com.google.gson.k;

public abstract class SearchResultBase {
   public long timestamp;
   public int index;
   public String key;
   public int techType;
   public k extraJson;

   public SearchResultBase() {
      this.techType = BffTechType.BFF_TECH_TYPE_UNKNOWN.getValue();
      this.key = "";
   }
}
