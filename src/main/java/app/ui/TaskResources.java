/*
 * Provides a shared default resource list of CPU and network receive.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.taskscheduler.resource.ResourceType;

import java.util.List;

public final class TaskResources {
    public static final List<ResourceType> DEFAULT_RESOURCES;

    static {
        // The order is CPU first, then NETWORK_RECEIVE.
        DEFAULT_RESOURCES = ListUtils9.toList(new ResourceType[]{ResourceType.CPU, ResourceType.NETWORK_RECEIVE});
    }
}
