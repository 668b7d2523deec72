/*
 * Holds a default tab controller built from fixed comma-separated option lists, plus a static slot
 * for a controller that can be replaced.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.experiments.TempAMETabController;
import com.ss.android.ugc.aweme.effectcreator.experiments.TempAmeInspectorEntranceConfig;

public final class TempAmeConfigHolder {
    /**
     * Each string argument is a comma-separated list of option names: one for tabs, one for
     * switch/layer/behaviour, and twenty for the inspector entrance config, followed by a trailing
     * true flag.
     */
    public static final TempAMETabController DEFAULT = new TempAMETabController("template,divider,sticker,makeup,filter,distortion,text,effect", "switch,layer,behaviour", new TempAmeInspectorEntranceConfig("edit,behaviour,property,delete,flip,copy", "edit,behaviour,delete,loop,property,flip,copy", "edit,behaviour,property,delete,flip,copy", "edit,behaviour,delete,copy", "edit,behaviour,property,delete,copy", "edit,behaviour,property,delete,copy", "edit,behaviour,delete,copy", "edit,behaviour,property,mirror,delete,copy", "edit,behaviour,delete", "face_fusion,edit,behaviour,delete", "tracking,behaviour,property,delete,copy", "property,tracking,behaviour,delete,copy,edit,flip", "property,tracking,behaviour,delete,copy,edit,flip", "property,tracking,behaviour,delete,loop,copy,edit,flip", "tracking,placeholder,reshape,behaviour,copy,delete,property", "clip,edit,delete", "edit,behaviour,delete", "tracking,face_area,property,behaviour,delete,copy", "property,delete", "behaviour,copy,delete"), true);
    /**
     * Not initialised here, so it stays null until something assigns it; DEFAULT is final and
     * unaffected.
     */
    public static TempAMETabController instance;
}
