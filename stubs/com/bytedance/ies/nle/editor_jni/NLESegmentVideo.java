package com.bytedance.ies.nle.editor_jni;

/**
 * Stands for the maker's editor model library (NLE): a slot's video segment. dynamicCast (LJJIIZ,
 * its obfuscated name, as the files call it) gives a node as a video segment, or null when it is
 * none.
 */
public class NLESegmentVideo extends NLESegmentAudio {
    public static NLESegmentVideo dynamicCast(NLENode node) {
        return node instanceof NLESegmentVideo ? (NLESegmentVideo) node : null;
    }

    public static NLESegmentVideo LJJIIZ(NLENode node) {
        return dynamicCast(node);
    }
}
