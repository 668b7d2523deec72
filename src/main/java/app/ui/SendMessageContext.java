/*
 * Read-only view of a send request: its listener, conversation id, scene, two string maps and the
 * list of suspend steps.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface SendMessageContext {
   SendMessageListener2 getListener();

   String getConversationId();

   String getScene();

   Map<String, String> getExt();

   Map<String, String> getLocalExt();

   List<SuspendStep<?, ?>> getSteps();
}
