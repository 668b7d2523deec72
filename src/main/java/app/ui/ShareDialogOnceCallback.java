/*
 * Bridges a share dialog to a waiting coroutine like ShareDialogCallback4, but checks a shared
 * BooleanHolder first, so this callback resumes the continuation at most once, whichever outcome
 * arrives first.
 */
package app.ui;

import X._03KS;
import X._0nBu;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShareDialogOnceCallback implements ShareDialogListener3 {
	/**
	 * Shared flag: if any other holder of it has already set it, neither callback here resumes.
	 */
	public final BooleanHolder resumed;
	public final _03KS<ShareCheckResult> continuation;

	public ShareDialogOnceCallback(BooleanHolder resumed, _0nBu continuation) {
		this.resumed = resumed;
		this.continuation = continuation;
	}

	@Override
	public final void onConfirm() {
		// The result is built even when the flag means it will be dropped.
		ShareCheckResult shareCheckResult = new ShareCheckResult(R.string.a78, ErrorStatus.SUCCESS, null, true);
		// Only the first outcome resumes the continuation
		if (!this.resumed.element) {
			_03KS<ShareCheckResult> continuation = this.continuation;
			Result2.constructor_impl(shareCheckResult);
			continuation.resumeWith(shareCheckResult);
			// Set after resuming, so a later confirm or failure sees true and does nothing.
			this.resumed.element = true;
		}
	}

	@Override
	public final void onFailure(ErrorStatus errorStatus) {
		// The failure message resource differs from the one ShareDialogCallback4 uses.
		ShareCheckResult shareCheckResult = new ShareCheckResult(R.string.dul, errorStatus, null, false);
		if (!this.resumed.element) {
			_03KS<ShareCheckResult> continuation = this.continuation;
			Result2.constructor_impl(shareCheckResult);
			continuation.resumeWith(shareCheckResult);
			this.resumed.element = true;
		}
	}
}
