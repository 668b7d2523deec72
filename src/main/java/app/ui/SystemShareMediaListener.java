/*
 * Connects media-handling results to SystemShareActivity. Image and video path lists go to
 * shareFiles with the matching media kind, and an argument error sends a PARAMS_PARSE_ERROR share
 * response through the IShareRespSendService found via ServiceManager.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.opensdkservice.HandleMediaListener;
import com.ss.android.ugc.aweme.openshare.IShareRespSendService;
import com.ss.android.ugc.aweme.share.SystemShareActivity;

import java.util.ArrayList;

public final class SystemShareMediaListener implements HandleMediaListener {
	public final SystemShareActivity activity;

	public SystemShareMediaListener(SystemShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onArgsError() {
		// The response is tied to the activity's current shareContext.
		ServiceManager.get().getService(IShareRespSendService.class).sendShareResponse(this.activity, this.activity.shareContext, ErrorStatus.PARAMS_PARSE_ERROR);
	}

	@Override
	public final void onGetImagePath(ArrayList<String> imagePathList) {
		this.activity.shareFiles(imagePathList, MediaKind4.IMAGE);
	}

	@Override
	public final void onGetVideoPath(ArrayList<String> videoPathList) {
		this.activity.shareFiles(videoPathList, MediaKind4.VIDEO);
	}
}
