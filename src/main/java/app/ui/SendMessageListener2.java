/*
 * Listener for a send, with start, success and error callbacks keyed by request id.
 */
package app.ui;

public interface SendMessageListener2 extends SendListener {
   void onStart(String requestId);

   void onSuccess(String requestId);

   void onError(int errorCode, String requestId, String errorMessage);
}
