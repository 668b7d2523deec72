/*
 * Receives each event SSCEventCenter delivers to it through PostEventJob.
 */
package app.ui;

import com.tiktok.ssc.event.SSCEvent;

public interface SSCEventListener {
    void onEvent(SSCEvent event);
}
