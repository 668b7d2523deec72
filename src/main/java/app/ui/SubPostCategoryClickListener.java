/*
 * Handles the add-post click in the subscription space. It reports an "add_new_post" action with
 * the space id (null without space info) and the anchor flag. Then, when the assem resolves to a
 * fragment with a child manager, it opens a SubSpacePostCategoryFragment there, passing category
 * id, name and posting flag. The report is sent even if no dialog can be shown.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SpacePostCategoryAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.view.fragment.SubSpacePostCategoryFragment;

public final class SubPostCategoryClickListener implements View.OnClickListener {
    public final SpacePostCategoryAssem assem;
    public SubPostCategoryClickListener(SpacePostCategoryAssem spacePostCategoryAssem) {
        this.assem = spacePostCategoryAssem;
    }
    @Override
    public final void onClick(View view) {
        SubSpaceReporter reporter = this.assem.getViewModel().getReporter();
        SubSpaceInfo spaceInfo = this.assem.getSpaceInfo();
        String noCategoryName = null;
        reporter.reportAction("add_new_post", spaceInfo != null ? spaceInfo.spaceId : null, this.assem.getViewModel().isAnchor());
        Fragment fragment = AssemFragmentHelper.getFragment(this.assem);
        if (fragment != null) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                SpacePostCategoryAssem categoryAssem = this.assem;
                SubSpaceInfo info = categoryAssem.getSpaceInfo();
                String categoryId;
                // A missing space info or a null category id gives an empty id. For example, info
                // with categoryId null yields "", and the category name is null when info is
                // missing.
                if (info == null || (categoryId = info.categoryId) == null) {
                    categoryId = "";
                }
                SubSpaceInfo nameInfo = categoryAssem.getSpaceInfo();
                String categoryName = nameInfo != null ? nameInfo.categoryName : noCategoryName;
                SubSpaceInfo flagInfo = categoryAssem.getSpaceInfo();
                // Space info is read again here, and defaults to false when absent, so the dialog
                // then receives canPost false.
                boolean canPost = flagInfo != null ? flagInfo.canPost : false;
                SubSpacePostCategoryFragment categoryFragment = new SubSpacePostCategoryFragment();
                categoryFragment.categoryId = categoryId;
                categoryFragment.categoryName = categoryName;
                // The dialog keeps the child manager it is shown on, under the tag
                // "SubOnlySpacePostCategoryFragment".
                categoryFragment.hostFragmentManager = childFragmentManager;
                categoryFragment.canPost = canPost;
                categoryFragment.show(childFragmentManager, "SubOnlySpacePostCategoryFragment");
            }
        }
    }
}
