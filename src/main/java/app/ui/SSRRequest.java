/*
 * Request holding a bundle source, which can be reassigned, and a context map. toString prints
 * both.
 */
package app.ui;

import java.util.Map;

public final class SSRRequest {
   public BundleSource bundleSrc;
   public final Map<String, Object> context;

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("SSRRequest(bundleSrc=");
      builder.append(this.bundleSrc);
      builder.append(", context=");
      builder.append(this.context);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }

   public SSRRequest(BundleSource bundleSrc, Map<String, ? extends Object> context) {
      this.bundleSrc = bundleSrc;
      // The unchecked cast stores the caller's map reference itself. Later changes to that map
      // show up in this request.
      this.context = (Map<String, Object>) context;
   }
}
