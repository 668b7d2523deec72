// Stands for the player kit's video URL model: a video's play addresses, known by the id of the
// video that they come from.
package com.ss.android.ugc.playerkit.simapicommon.model;

public class SimVideoUrlModel {
    private String sourceId;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
