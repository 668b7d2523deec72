/*
 * Holds the resume state for StickerSetDetailViewModel.onRefresh. On invokeSuspend it saves the
 * incoming result, sets the top bit of label and calls onRefresh again, passing itself. It returns
 * that call's value unchanged, inside a trace begin and end pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel", f = "StickerSetDetailViewModel.kt", l = 66, m = "onRefresh")
public final class StickerSetDetailOnRefreshContinuation extends _03Yr {

	public int label;
	public Object result;
	public final StickerSetDetailViewModel viewModel;

	public StickerSetDetailOnRefreshContinuation(StickerSetDetailViewModel stickersetdetailviewmodel0
			, _03KS<? super StickerSetDetailOnRefreshContinuation> completion) {
		super((_03KS) completion);
		viewModel = stickersetdetailviewmodel0;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		_lancet.com_ss_android_tools_TraceLogger_begin("StickerSetDetailViewModel@6524.onRefresh$1");
		this.result = obj;
		// 0x80000000 is the sign bit, so OR-ing it in leaves the lower bits of label as they were.
		this.label |= 0x80000000;
		Object onRefresh = viewModel.onRefresh(this);
		_lancet.com_ss_android_tools_TraceLogger_end("StickerSetDetailViewModel@6524.onRefresh$1");
		return onRefresh;
	}
}
