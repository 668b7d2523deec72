/*
 * A list item with no fields, in which any two instances count as the same item with the same
 * contents and as equal. It reports no change payload or render key, is not cacheable and has
 * incremental id 0.
 */
package app.ui;

public final class SearchLynxHeaderCardData implements MobEventData, IncrementalIdSource {
   @Override
   public final boolean areContentsTheSame(DiffItem item) {
      return item instanceof SearchLynxHeaderCardData;
   }

   @Override
   public final boolean areItemTheSame(DiffItem item) {
      return item instanceof SearchLynxHeaderCardData;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof SearchLynxHeaderCardData;
      }
   }

   @Override
   public final Object getChangePayload(DiffItem item) {
      return null;
   }

   @Override
   public final ParamsBuilder getRenderKey() {
      return null;
   }

   @Override
   public final int hashCode() {
      // A constant hash agrees with equals, which treats all instances alike.
      return 0;
   }

   @Override
   public final boolean isCacheable() {
      return false;
   }

   @Override
   public final int retrieveIncrementalId() {
      return 0;
   }

   @Override
   public final String toString() {
      // Each of the three named properties is written as a literal null.
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("SearchLynxHeaderCardData(dynamicData=");
      builder.append((Object)null);
      builder.append(", commonParams=");
      builder.append((Object)null);
      builder.append(", lynxSSRInfo=");
      builder.append((Object)null);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }
}
