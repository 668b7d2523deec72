/*
 * Turns the two outcomes of a share dialog into a ShareCheckResult and resumes a waiting coroutine
 * with it. Confirmation gives success status and true; failure carries the given status and false.
 */
package app.ui;

import X._03KS;
import X._0nBu;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShareDialogCallback4 implements ShareDialogListener3 {
	public final _03KS<ShareCheckResult> continuation;

	public ShareDialogCallback4(_0nBu continuation) {
		this.continuation = continuation;
	}

	@Override
	public final void onConfirm() {
		ShareCheckResult shareCheckResult = new ShareCheckResult(R.string.a78, ErrorStatus.SUCCESS, null, true);
		_03KS<ShareCheckResult> continuation = this.continuation;
		// The returned wrapper is not used; the result object itself is passed to resumeWith.
		Result2.constructor_impl(shareCheckResult);
		continuation.resumeWith(shareCheckResult);
	}

	@Override
	public final void onFailure(ErrorStatus errorStatus) {
		// This failure uses a different string resource from the confirm path and from
		// ShareDialogOnceCallback's failure path.
		ShareCheckResult shareCheckResult = new ShareCheckResult(R.string.sag, errorStatus, null, false);
		_03KS<ShareCheckResult> continuation = this.continuation;
		Result2.constructor_impl(shareCheckResult);
		continuation.resumeWith(shareCheckResult);
	}
}
