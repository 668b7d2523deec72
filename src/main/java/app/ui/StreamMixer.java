/*
 * Declares two mixer operations: mixing a list of regions, which returns a string, and updating
 * the volume indication.
 */
package app.ui;

import java.util.List;

public interface StreamMixer {
    String mixStream(int i, int i2, List<MixStreamRegion> list);

    boolean updateMixAudioVolumeIndication(VolumeIndicationParams volumeIndicationParams);
}
