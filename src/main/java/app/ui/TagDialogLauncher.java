/*
 * Builds and shows the creator tag dialog from a list of privilege tags, leaving out tags of
 * category 6.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.viewholder.creatorlabel.SubscribeCreatorTagDialog;

import java.util.ArrayList;
import java.util.List;

import webcast.api.sub.PrivilegeTag;

public final class TagDialogLauncher {

    /**
     * 打开dialog
     *
     * @param list                          要显示的tag数据
     */
    public static void show(FragmentManager manager, List list) {
        SubscribeCreatorTagDialog tagDialog = new SubscribeCreatorTagDialog();

        List<PrivilegeTag> tags = tagDialog.tagList;
        List<PrivilegeTag> exposureTags = new ArrayList<PrivilegeTag>();//需要显示的tag
        // Each element is cast to PrivilegeTag, so the list must hold only tags; for categories 1,
        // 6 and 3, two tags reach the dialog.
        for (Object privilegeTag : list) {
            // category为6的tag不显示
            if (((PrivilegeTag) privilegeTag).category == 6) {
                continue;
            }

            exposureTags.add((PrivilegeTag) privilegeTag);
        }

        tags.addAll(exposureTags);
        // The tag string identifies this dialog in the fragment manager.
        tagDialog.show(manager, "SubscribeNoticeDialog");
    }
}
