/*
 * An error consumer for a set-password request in the email flow of SignUpOrLoginActivity. It
 * treats the throwable as an ApiException6 and logs the failure twice: once through
 * SetPasswordMobHelper, with the fragment's enter-from, enter-method and view model, and once
 * through LoginTracker. It then hands the error to the activity's handleFlowError together with
 * the page type and both result callbacks. All of this runs inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment;
import com.ss.android.ugc.aweme.account.login.v2.network.SetPasswordMobHelper;
import com.ss.android.ugc.aweme.account.login.v2.ui.SignUpOrLoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._0FfG;

/** Error handler used by SignUpOrLoginActivity.handleSuccess. */
public final class SetPasswordErrorHandler<T> implements _0FfG {
   public final SetPasswordMobHelper helper;
   public final BaseAccountFlowFragment fragment;
   public final String token;
   public final SignUpOrLoginActivity activity;
   public final NextPageType pageType;
   public final Function2<BaseAccountFlowFragment, Boolean, Unit> onFragmentResult;
   public final Function2<String, Integer, Unit> onFailure;

   public SetPasswordErrorHandler(
         SetPasswordMobHelper helper,
         BaseAccountFlowFragment fragment,
         String token,
         SignUpOrLoginActivity activity,
         NextPageType pageType,
         Function2<? super BaseAccountFlowFragment, ? super Boolean, Unit> onFragmentResult,
         Function2<? super String, ? super Integer, Unit> onFailure) {
      this.helper = helper;
      this.fragment = fragment;
      this.token = token;
      this.activity = activity;
      this.pageType = pageType;
      // Unchecked casts store the wildcard-typed functions under exact Function2 types so that
      // they can be passed on as fields.
      this.onFragmentResult = (Function2<BaseAccountFlowFragment, Boolean, Unit>) onFragmentResult;
      this.onFailure = (Function2<String, Integer, Unit>) onFailure;
   }

   @Override
   public final void accept(Object t) {
      TraceLogger.begin("SignUpOrLoginActivity@7602.handleSuccess$6$2");
      Throwable error = (Throwable) t;
      // A throwable that is not an ApiException6 throws ClassCastException here, before anything
      // is logged.
      ApiException6 apiException = (ApiException6) error;

      // Both log calls use the same error code from the exception and the "email" channel string.
      helper.logSetPasswordResult(false, "email", fragment.getEnterFrom(), fragment.getEnterMethod(),
            fragment.createViewModel(), apiException.getErrorCode(), fragment, token);

      LoginTracker loginTracker = LoginTracker.INSTANCE;
      int errorCode = apiException.getErrorCode();
      BaseAccountFlowFragment currentFragment = fragment;
      loginTracker.getClass();
      LoginTracker.logSetPasswordFailure(true, errorCode, "email", currentFragment, null);

      // Logging happens before the activity handles the error, so the failure is recorded even if
      // handleFlowError throws.
      activity.handleFlowError(pageType, apiException, fragment, onFragmentResult, onFailure);

      TraceLogger.end("SignUpOrLoginActivity@7602.handleSuccess$6$2");
   }
}
