// Stands for the editor model's NLEEditor: the editor that holds an edit's model and that restore
// tasks hand on with their input.
package com.bytedance.ies.nle.editor_jni;

public class NLEEditor {
}
