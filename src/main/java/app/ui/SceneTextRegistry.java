/*
 * Resolves the display text for a panel under a cue type. When the class loads, it seeds a shared
 * list of SceneTexts, at most one per cue type, from PlaybookEntranceRegistry.bundle: each panel
 * info files its page name as an entrance or a page, and each text entry is copied in. resolve
 * finds the SceneTexts for a cue type and picks the first trace node whose fromPage is a
 * registered name. It then maps that page name through the texts, falling back to the name itself.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SceneTextRegistry implements SceneTextResolver {
    public static final SceneTextRegistry INSTANCE = new SceneTextRegistry();

    /**
     * Static initializers run in textual order, so this list must stay declared above the static
     * block; otherwise addSceneText would find it null.
     */
    public static final List<SceneTexts> sceneTextList = new ArrayList<>();

    static {
        for (PlayModeTracePanelInfo panelInfo : PlaybookEntranceRegistry.bundle.panelInfos) {
            // Every panel info is filed under the bundle's single cueType, as an entrance or a
            // page according to its panelType.
            addSceneText(panelInfo.panelType, PlaybookEntranceRegistry.bundle.cueType, panelInfo.pageName);
        }

        // Every text entry goes into the SceneTexts for the bundle's cueType, and a key that is
        // already present is overwritten.
        for (Map.Entry<String, String> entry : PlaybookEntranceRegistry.bundle.texts.entrySet()) {
            getOrCreateSceneTexts(PlaybookEntranceRegistry.bundle.cueType).texts.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Linear search that compares cue types by reference. When nothing matches, a new SceneTexts
     * is appended, so this method never creates two entries for the same cue type.
     */
    public static SceneTexts getOrCreateSceneTexts(CueType cueType) {
        SceneTexts sptPages = null;
        for (SceneTexts sptPage : sceneTextList) {
            if (sptPage.cueType == cueType) {
                sptPages = sptPage;
                break;
            }
        }

        if (sptPages == null) {
            sptPages = new SceneTexts(cueType);
            sceneTextList.add(sptPages);
        }
        return sptPages;
    }

    @Override
    public final String resolve(PanelPage panelType, CueType cueType) {
        SceneTexts sceneTexts = null;
        for (SceneTexts sptPage : sceneTextList) {
            if (sptPage.cueType == cueType) {
                sceneTexts = sptPage;
                break;
            }
        }

        // Unlike getOrCreateSceneTexts, this lookup never creates an entry, and an unknown cue
        // type returns an empty string.
        if (sceneTexts == null) {
            return "";
        }

        String key = "";
        switch (panelType) {
            case ENTRANCE:
                // Takes the first node, in the order TraceChainView yields them, whose fromPage is
                // a registered entrance. If there is no chain for the cue type or no node matches,
                // key stays empty.
                TraceChain entranceNodes = (TraceChain) TraceNodeRegistry.chains.get(cueType);
                if (entranceNodes != null) {
                    PlayTraceNode node = null;
                    for (Object item : new TraceChainView<>(entranceNodes)) {
                        PlayTraceNode candidate = (PlayTraceNode) item;
                        String traceKey = candidate.fromPage;
                        if (sceneTexts.entrances.contains(traceKey)) {
                            node = candidate;
                            break;
                        }
                    }
                    if (node != null) {
                        String traceKey1 = node.fromPage;
                        if (traceKey1 != null) {
                            key = traceKey1;
                        }
                    }
                }
                break;
            case PAGE:
                // Same search as the ENTRANCE case, but against the registered page names.
                TraceChain pageNodes = (TraceChain) TraceNodeRegistry.chains.get(cueType);
                if (pageNodes != null) {
                    PlayTraceNode node = null;
                    for (Object item : new TraceChainView<>(pageNodes)) {
                        PlayTraceNode candidate = (PlayTraceNode) item;
                        String traceKey = candidate.fromPage;
                        if (sceneTexts.pages.contains(traceKey)) {
                            node = candidate;
                            break;
                        }
                    }
                    if (node != null) {
                        String traceKey2 = node.fromPage;
                        if (traceKey2 != null) {
                            key = traceKey2;
                        }
                    }
                }
                break;
            default:
                // Any other PanelPage constant throws here, and a null panelType fails at the
                // switch itself.
                throw new NoWhenBranchException();
        }

        // Example: if the matched fromPage is "home" and texts maps "home" to "Home", the result
        // is "Home"; with no mapping, "home" itself is returned.
        String mappedText = sceneTexts.texts.get(key);
        if (mappedText != null) {
            return mappedText;
        } else {
            return key;
        }
    }

    /**
     * Gets or creates the SceneTexts for the cue type, then files pageName under entrances or
     * pages according to panelType. Any other type throws.
     */
    public static final void addSceneText(PanelPage panelType, CueType cueType, String pageName) {
        SceneTexts sceneTexts = getOrCreateSceneTexts(cueType);

        switch (panelType) {
            case ENTRANCE:
                sceneTexts.entrances.add(pageName);
                break;
            case PAGE:
                sceneTexts.pages.add(pageName);
                break;
            default:
                throw new NoWhenBranchException();
        }
    }
}
