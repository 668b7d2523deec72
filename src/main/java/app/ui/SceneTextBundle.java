/*
 * Mutable bundle that groups one cue type with a list of panel infos and a text map. The
 * LinkedHashMap keeps texts in insertion order, and SceneTextRegistry copies them in that order.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SceneTextBundle {
    public final CueType cueType;

    public final List<PlayModeTracePanelInfo> panelInfos;

    public final Map<String, String> texts;

    public SceneTextBundle(CueType cueType) {
        this.cueType = cueType;
        this.panelInfos = new ArrayList<>();
        this.texts = new LinkedHashMap<>();
    }
}
