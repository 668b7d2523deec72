package com.zenlafen.tasm;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands for the Lynx engine's view (a stub: the engine is not served): the view that renders a
 * template. It keeps the ids of the render pipelines still pending, which its measure and layout
 * traces record.
 */
public class LynxView extends FrameLayout {
    private final List<String> pendingPipelineIds = new ArrayList<>();

    public LynxView(Context context) {
        super(context);
    }

    public void putPendingPipelineIdsToMap(Map<String, String> map) {
        if (!pendingPipelineIds.isEmpty()) {
            map.put("pipeline_ids", String.join(",", pendingPipelineIds));
        }
    }
}
