// Stands for the editor model's NLETrack: a track of the edit, a node with its time span that
// holds the track slots.
package com.bytedance.ies.nle.editor_jni;

public class NLETrack extends NLETimeSpaceNode {
}
