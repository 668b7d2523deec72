/*
 * Declares the simulcast strategy operations that StatsReportRunnable reads. isSimulcastActive
 * gates the multi-stream fields. getLayerName(1) and getLayerName(0) supply the network and
 * performance reasons. getSessionId, when non-null, overrides getLayoutTag. getLinkMicConfig and
 * getSimulcastConfig provide stream configs and mode.
 */
package app.ui;

import com.ss.ttlivestreamer.livestreamv2.strategy.LinkMicLayoutConfig;
import com.ss.ttlivestreamer.livestreamv2.strategy.SimulcastConfig;

import org.json.JSONObject;

public interface SimulcastController {
    void updateLayout(int index, int width, int height, boolean force);

    void setEnabled(boolean enabled);

    boolean isSimulcastActive();

    void configureEncoder(int width, int height, int frameRate, String streamId, String extra);

    void reset();

    void applyJsonConfig(JSONObject config);

    boolean isPaused();

    void setTag(String tag);

    SimulcastConfig getSimulcastConfig();

    String getStreamUrl();

    String getStatus();

    boolean isReady();

    void bindListener(RtcEngine rtcEngine);

    LinkMicLayoutConfig getLinkMicConfig();

    String getSessionId();

    String getLayoutTag(int width, int height);

    String getLayerName(int layer);

    void setLayoutConfig(String layoutId, LinkMicLayoutConfig linkMicLayoutConfig);
}
