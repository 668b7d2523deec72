/*
 * Callback taking a success flag and the share-content response; MinisSharePanelCallback
 * implements it.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.model.ContentPbResponse;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;

public interface ShareResultCallback6 {
    public void onResponse(boolean success, NetworkResponse<ContentPbResponse> result);
}
