/*
 * Callback that copies the enter_square_source query parameter of a scheme URI onto an
 * EnterRoomConfig, through the live room navigator's setEnterSource, once onDone runs. The
 * Activity passed to the constructor is not kept.
 */
package app.ui;

import android.app.Activity;
import android.net.Uri;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

public final class SchemeEnterRoomAction implements LiveCallback2 {
    public final Uri uri;
    public final EnterRoomConfig config;

    public SchemeEnterRoomAction(Uri uri, Activity activity, EnterRoomConfig enterRoomConfig) {
        this.uri = uri;
        this.config = enterRoomConfig;
    }

    @Override
    public final void onDone() {
        String enterSource = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(this.uri, "enter_square_source");
        // An absent or empty parameter falls back to the literal schemaReqFrom, so setEnterSource
        // always receives a non-empty source.
        if (enterSource == null || enterSource.length() == 0) {
            enterSource = "schemaReqFrom";
        }
        ServiceManager.get().getService(ILiveOuterService.class).getLiveRoomNavigator().setEnterSource(this.config, enterSource);
    }
}
