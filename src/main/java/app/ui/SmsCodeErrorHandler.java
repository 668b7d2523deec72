/*
 * An error consumer for an SMS code send request, run inside a trace section. It casts the
 * throwable to ApiException6 and logs a page-specific result for the phone sign-up and phone login
 * pages. Then, for every page type, it logs the general SMS code result. That log uses the stored
 * phone, region, ticket, method, attempt, entry data and session id, plus the activation scene
 * derived from the page type.
 */
package app.ui;

import X._0FfG;

/** Error handler for getSendSmsCodeMaybe. */
public final class SmsCodeErrorHandler<T> implements _0FfG {
   public final NextPageType pageType;
   public final String phone;
   public final String region;
   public final String ticket;
   public final String method;
   public final int attempt;
   public final String enterFrom;
   public final String enterMethod;
   public final String sessionId;

   public SmsCodeErrorHandler(
         NextPageType pageType,
         String phone,
         String region,
         String ticket,
         String method,
         int attempt,
         String enterFrom,
         String enterMethod,
         String sessionId) {
      this.pageType = pageType;
      this.phone = phone;
      this.region = region;
      this.ticket = ticket;
      this.method = method;
      this.attempt = attempt;
      this.enterFrom = enterFrom;
      this.enterMethod = enterMethod;
      this.sessionId = sessionId;
   }

   @Override
   public final void accept(Object t) {
      TraceLogger.begin("NetworkHelper@8b8f.getSendSmsCodeMaybe$2");
      Throwable error = (Throwable) t;
      // A throwable that is not ApiException6 causes ClassCastException before any logging takes
      // place.
      ApiException6 apiException = (ApiException6) error;

      // Other page types skip this step and get only the general log below.
      if (pageType == NextPageType.INPUT_PHONE_SIGN_UP) {
         AccountPageRegistry.logPhoneSignUpError(apiException.getErrorCode(), phone, region, ticket, null, 48);
      } else if (pageType == NextPageType.INPUT_PHONE_LOGIN) {
         LoginTracker2.INSTANCE.logSendCodeResult(false, region, "sms_verification", apiException.getErrorCode(), phone, null, null, null, null, null);
      }

      LoginTracker loginTracker = LoginTracker.INSTANCE;
      int errorCode = apiException.getErrorCode();
      String errorMsg = apiException.getErrorMsg();
      AccountSmsRequests svc = AccountSmsRequests.INSTANCE;
      NextPageType type = pageType;
      svc.getClass();
      // The error code and message both come from the exception, the activation scene is looked up
      // from the stored page type, and the trailing 765440 is passed through unchanged.
      LoginTracker.logSmsCodeResult(
            loginTracker, phone, region, ticket, errorCode, method, attempt,
            "text", errorMsg, enterFrom, null, null, null,
            enterMethod, AccountSmsRequests.getActivationSceneForPage(type), null, null, null, sessionId, null, 765440);

      TraceLogger.end("NetworkHelper@8b8f.getSendSmsCodeMaybe$2");
   }
}
