/*
 * Answers a shared Q&A tip request by showing a toast, built from the clicked view, with a fixed
 * string resource.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.message.content.ShareQnAContent;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShareQnAClickHandler implements MultiShareGifClick {
    @Override
    public final void showQnATip(View view, ShareQnAContent shareQnAContent) {
        ToastBuilder toastBuilder = new ToastBuilder(view);
        toastBuilder.setText(R.string.gjx);
        toastBuilder.show();
    }
}
