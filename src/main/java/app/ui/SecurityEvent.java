/*
 * A security event made of source and target endpoints and a channel, stamped with its creation
 * time. It also carries a mutable tag and an extras map that keeps insertion order. Equality and
 * hashing use only source, target and channel.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SecurityEvent {
   public String tag;
   public final SparkSecuritySolutionEndpoint source;
   public final SparkSecuritySolutionEndpoint target;
   public final SparkSecuritySolutionChannel channel;
   public final long timestamp;
   public Map<String, Object> extras;

   public SecurityEvent(SparkSecuritySolutionEndpoint source, SparkSecuritySolutionEndpoint target, SparkSecuritySolutionChannel channel) {
      this.source = source;
      this.target = target;
      this.channel = channel;
      this.timestamp = System.currentTimeMillis();
      this.extras = new LinkedHashMap<>();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SecurityEvent)) {
         return false;
      } else {
         SecurityEvent event = (SecurityEvent)other;
         // Endpoints and channel are compared by reference, so two events built at different times
         // from the same three values are equal; timestamp, tag and extras are ignored.
         if (this.source != event.source) {
            return false;
         } else if (this.target != event.target) {
            return false;
         } else {
            return this.channel == event.channel;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the three fields with the multiplier 31; a null source, target or channel throws
      // NullPointerException here.
      return (this.source.hashCode() * 31 + this.target.hashCode()) * 31 + this.channel.hashCode();
   }

   @Override
   public final String toString() {
      // Leaves out timestamp, tag and extras, matching the fields equals compares.
      StringBuilder sb = StringBuilderUtils.newStringBuilder();
      sb.append("SparkSecurityEvent(source=");
      sb.append(this.source);
      sb.append(", target=");
      sb.append(this.target);
      sb.append(", channel=");
      sb.append(this.channel);
      sb.append(')');
      return StringBuilderUtils.build(sb);
   }
}
