/*
 * Holds the resume state for StickerSetDetailViewModel.getData. On invokeSuspend it saves the
 * incoming result, sets the top bit of label and calls getData again with null and itself. It
 * returns that value unchanged, inside a trace begin and end pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel", f = "StickerSetDetailViewModel.kt", l = 240, m = "getData")
public final class StickerSetDetailGetDataContinuation extends _03Yr {

	public int label;
	public Object result;
	public final StickerSetDetailViewModel viewModel;
	/**
	 * savedParam is public, and nothing in this class writes it.
	 */
	public Object savedParam;

	public StickerSetDetailGetDataContinuation(StickerSetDetailViewModel stickersetdetailviewmodel, _03KS<? super StickerSetDetailGetDataContinuation> completion) {
		super((_03KS) completion);
		viewModel = stickersetdetailviewmodel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		_lancet.com_ss_android_tools_TraceLogger_begin("StickerSetDetailViewModel@6524.getData$1");
		this.result = obj;
		this.label |= 0x80000000;
		Object s = viewModel.getData(null, this);
		_lancet.com_ss_android_tools_TraceLogger_end("StickerSetDetailViewModel@6524.getData$1");
		return s;
	}
}
