package com.bytedance.ies.nle.editor_jni;

/**
 * Stands for the editor library's template model (a stub: the editor library is not served): the
 * model of a template draft.
 */
public class NLETemplateModel extends NLENode {
}
