/*
 * Reporting contract for security outcomes: errors and blocks tied to a SparkSecurityService class
 * and a SecurityEvent, router results, navigation records with dataflow and runtime details, and
 * generic events. reportError and reportEvent may throw JSONException.
 */
package app.ui;

import com.bytedance.hybrid.spark.security.api.protocols.SparkSecurityService;

import java.util.Map;

import org.json.JSONException;

public interface SparkSecurityReporter {
   void reportError(Class<? extends SparkSecurityService> serviceClass, String url, SecurityEvent event, Throwable error) throws JSONException;

   void reportAction(WebRouterResult result);

   void reportBlock(Class<? extends SparkSecurityService> serviceClass, String url, SecurityEvent event, WebRouterResult result, String desc);

   void reportNavigation(String scene, String eventType, String url, String dataflowId, String runtimeTag, String blockType, Map extras, boolean blocked);

   void reportEvent(String eventType, String scene, String url, boolean blocked, boolean isCert, String blockType, WebRouterResult result) throws JSONException;
}
