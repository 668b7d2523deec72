/*
 * Follow-result listener for a chat page view: success posts a view task to the main thread, and
 * an error shows a toast. The toast text is chosen from network state and any server error
 * message, falling back to a generic string.
 */
package app.ui;

import app.lambda.ViewRunnable;

import com.ss.android.ugc.tiktok.lite.R;

public final class SendErrorHandler implements FollowResultListener {
   public final ChatPageView view;

   public SendErrorHandler(ChatPageView view) {
      this.view = view;
   }

   @Override
   public final void onSuccess() {
      MainThreadRunner2.post(new ViewRunnable(this.view, 126));
   }

   @Override
   public final void onError(Exception e) {
      // This default text is kept when the device is online but no non-empty server message is
      // found.
      String message = this.view.getContext().getString(R.string.jtz);
      this.view.getContext();
      resolved: {
         // Without network the offline message is shown instead of the server's.
         offline: {
            // A network check that throws is treated as offline too.
            try {
               if (!NetworkMonitor.instance.isNetworkAvailable()) {
                  break offline;
               }
            } catch (Exception networkError) {
               break offline;
            }
            // A non-empty error message on the exception itself wins, and otherwise its cause is
            // tried, e.g. a wrapper whose cause carries "limit reached" shows that text, while an
            // empty text keeps the default.
            if (e instanceof ApiServerException2) {
               ApiServerException2 apiError = (ApiServerException2) e;
               if (apiError.getErrorMsg().length() > 0) {
                  message = apiError.getErrorMsg();
                  break resolved;
               }
            }
            Throwable cause = e.getCause();
            if (cause instanceof ApiServerException2) {
               ApiServerException2 apiError = (ApiServerException2) cause;
               if (apiError.getErrorMsg().length() > 0) {
                  message = apiError.getErrorMsg();
               }
            }
            break resolved;
         }
         message = this.view.getContext().getString(R.string.lg1);
      }

      // The toast is built from the view and shown on every error path.
      ToastBuilder6 toast = new ToastBuilder6(this.view);
      toast.setText(message);
      toast.show();
   }
}
