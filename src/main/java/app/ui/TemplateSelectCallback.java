/*
 * Template download callback bound to a choose-photo scene. After the base handling, a download
 * result stores the template URL and id on the scene. A state change also ends by running the
 * completion function.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TemplateSelectCallback extends TemplateCallbackBase {
    public final String $templateId;
    public final MvChoosePhotoScene scene;
    public final Function0<Unit> onComplete;

    @Override // X.TemplateCallbackBase
    public final void onDownloadResult(DownloadResult3 downloadResult3, boolean z) {
        super.onDownloadResult(downloadResult3, z);
        MvChoosePhotoScene mvChoosePhotoScene = this.scene;
        // A null result clears the scene's stored URL rather than keeping an old one.
        String str = null;
        if (downloadResult3 != null) {
            str = downloadResult3.url;
        }
        mvChoosePhotoScene.ugcTemplateUrl = str;
        this.scene.ccTemplateId = this.$templateId;
        this.onComplete.invoke();
    }

    @Override // X.TemplateCallbackBase
    public final void onStateChanged(int i, String str, boolean z) {
        super.onStateChanged(i, str, z);
        this.onComplete.invoke();
    }

    public TemplateSelectCallback(String str, String str2, MvChoosePhotoScene mvChoosePhotoScene, Function0<Unit> function0, String str3, int i) {
        // The template id is passed to the base as its third argument and is also kept here for
        // the scene.
        super(i, str3, str, str2, true);
        this.$templateId = str;
        this.scene = mvChoosePhotoScene;
        this.onComplete = function0;
    }
}
