/*
 * Validates a sidebar root config by requiring every section to carry a non-empty id, a non-empty
 * type and props that contain a title.
 */
package app.ui;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.sidebar.model.SideBarRootComponentConfig;
import com.ss.android.ugc.aweme.sidebar.model.SideBarSectionComponentConfig;

import java.util.List;

public final class SideBarConfigValidator {
    public static final boolean hasValidSections(SideBarRootComponentConfig rootConfig) {
        List sections = rootConfig.sections;
        if (sections == null) return false;
        // A null list fails, but an empty list passes because there is no section to reject.
        if (sections.isEmpty()) return true;

        // The first invalid section ends the scan with false.
        for (Object item : sections) {
            SideBarSectionComponentConfig section = (SideBarSectionComponentConfig) item;
            String id = section.getId();
            if (id == null || id.length() == 0) return false;

            String type = section.getType();
            if (type == null || type.length() == 0) return false;

            JsonObject props = section.getProps();
            // Props must be present, non-empty and hold a "title" member, and no other keys are
            // checked.
            if (props == null || props.size() == 0 || props.get("title") == null) {
                return false;
            }
        }
        return true;
    }
}
