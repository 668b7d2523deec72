package com.bytedance.ies.nle.editor_jni;

/**
 * Stands for the editor model library's audio/video resource (a stub: the maker's NLE library is
 * not served): a resource node of the edit model, with its duration in microseconds.
 */
public class NLEResourceAV extends NLEResourceNode {
}
