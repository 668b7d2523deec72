/*
 * Immutable record bundling a SparkSecurityService class, an operation id, a SecurityEvent and a
 * log message. The constructor takes the service class first, unlike the order of the fields.
 */
package app.ui;

import com.bytedance.hybrid.spark.security.api.protocols.SparkSecurityService;

public final class SecurityEventRecord {
   public final String operationId;
   public final SecurityEvent event;
   public final Class<? extends SparkSecurityService> serviceClass;
   public final String logMessage;

   public SecurityEventRecord(Class<? extends SparkSecurityService> serviceClass, String operationId, SecurityEvent event, String logMessage) {
      this.serviceClass = serviceClass;
      this.operationId = operationId;
      this.event = event;
      this.logMessage = logMessage;
   }
}
