/*
 * onStart becomes onReady and session info becomes onSessionUpdate; the listener must be non-null,
 * as it is called unchecked.
 */
package app.ui;

// Forwards session callbacks to an AppLogCallback.
public final class SessionListenerAdapter implements SessionCallback {

   public final AppLogCallback listener;

   public SessionListenerAdapter(AppLogCallback listener) {
      this.listener = listener;
   }

   @Override
   public void onStart() {
      this.listener.onReady();
   }

   @Override
   public void onSessionInfo(SessionInfo info) {
      // A null info still notifies, passing null for both values.
      if (info != null) {
         this.listener.onSessionUpdate(info.sessionId, info.tz);
      } else {
         this.listener.onSessionUpdate(null, null);
      }
   }
}
