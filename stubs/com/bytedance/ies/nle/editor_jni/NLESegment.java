package com.bytedance.ies.nle.editor_jni;

/**
 * Stands for the maker's editor model library (NLE): the segment (the media) that a track slot
 * plays; a video segment is one kind.
 */
public class NLESegment extends NLENode {
}
