/*
 * Handles the result of an email sign-up or a failed request on a flow fragment. Success tags the
 * bundle with email platform info and the previous page, records the login, clears any pending
 * signup, may proceed the flow, and always dismisses. Errors are sorted by code into a dismiss, an
 * inline error of type 1, or a general error of type 0.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.SignUpOrLoginActivity;
import com.ss.android.ugc.tiktok.lite.R;

public final class SignUpFlowHelper {

	public static void handleEmailSignup(NextPageType nextPageType, BaseAccountFlowFragment fragment,
	                                     Bundle bundle, AuthResult4 authResult, FlowCallback3 callback) {
		ViewUtils5.putPlatformInfo("platform_profile", "email", bundle);
		bundle.putInt("previous_page", NextPageType.AGE_GATE_POST_EMAIL_SIGNUP.getValue());
		LoginHelper2.INSTANCE.recordLogin(fragment, fragment, VerifyStep.SIGN_UP, fragment.getPage(), null, authResult);
		if (PendingSignupHolder.hasPendingSignup()) {
			PendingSignupHolder.pendingSignup = null;
		}
		// The flow proceeds only when FeatureFlags131 is off and email verification isn't
		// requested. The dismiss below runs either way, after any proceed.
		if (!FeatureFlags131.isEnabled() && !bundle.getBoolean("is_need_verify_email", false)) {
			callback.proceedFlow(bundle);
		}
		callback.dismiss(fragment, nextPageType);
	}

	public static void handleError(NextPageType nextPageType, ApiException6 apiException, BaseAccountFlowFragment fragment, FlowCallback3 callback) {
		int errorCode = apiException.getErrorCode();
		// Code 1704 is dismissed like the silent codes. Silent codes are checked first, so a code
		// on both lists is dismissed.
		if (SignUpOrLoginActivity.silentErrorCodes.contains(errorCode) || errorCode == 1704) {
			callback.dismiss(fragment, nextPageType);
			return;
		}
		if (SignUpOrLoginActivity.inlineErrorCodes.contains(errorCode)) {
			String errorMsg = apiException.getMessage();
			if (errorMsg == null) {
				Context context = fragment.getContext();
				// With no message and no context, showError receives null.
				errorMsg = context != null ? context.getString(R.string.ipj) : null;
			}
			callback.showError(1, errorMsg);
			return;
		}
		String errorMsg2 = apiException.getMessage();
		if (errorMsg2 == null) {
			Context context2 = fragment.getContext();
			errorMsg2 = context2 != null ? context2.getString(R.string.ipj) : null;
		}
		callback.showError(0, errorMsg2);
	}
}
