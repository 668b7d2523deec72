/*
 * Settings for a scheduled task: name, exclusivity, needed resource types, tag, group and
 * stickiness.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.taskscheduler.resource.ResourceType;

import java.util.Collections;
import java.util.List;

public final class TaskConfig3 {
    public String name;
    public boolean exclusive;
    public List<? extends ResourceType> resourceTypes;
    public final boolean fixed;
    public String tag;
    public String group;
    public boolean sticky;

    /**
     * The int argument is ignored. Defaults are an empty name, CPU as the only resource, null tag
     * and group, and all flags false.
     */
    public TaskConfig3(int i) {
        // singletonList returns an immutable list, so callers must replace resourceTypes rather
        // than add to it.
        List<ResourceType> list = Collections.singletonList(ResourceType.CPU);
        this.name = "";
        this.exclusive = false;
        this.resourceTypes = list;
        this.fixed = false;
        this.tag = null;
        this.group = null;
        this.sticky = false;
    }

    public TaskConfig3() {
        this(0);
    }
}
