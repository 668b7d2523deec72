/*
 * Defines a source of share channels, combining lifecycle hooks, capability checks against a share
 * package and a call that builds the sortable channel list for a package holder.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.ArrayList;

public interface ShareChannelController {
    void onStart();

    void onStop();

    void reset();

    int getPriority();

    boolean canShare(BaseSharePackage sharePackage);

    /**
     * This check takes the older SharePackage type instead of BaseSharePackage.
     */
    boolean canShareLegacy(SharePackage sharePackage);

    boolean canPreview(BaseSharePackage sharePackage);

    boolean isSupported(BaseSharePackage sharePackage);

    boolean isReady();

    void refresh();

    void clear();

    void release();

    ArrayList<SortableItem3> getChannels(SharePackageHolder packageHolder);

}
