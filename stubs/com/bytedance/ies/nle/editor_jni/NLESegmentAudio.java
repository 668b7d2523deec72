package com.bytedance.ies.nle.editor_jni;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for the maker's editor model library (NLE): a slot's audio segment (a video segment is
 * one too), with its playback speed and its speed curve. dynamicCast (LJ, its obfuscated name, as
 * the files call it) gives a node as an audio segment, or null when it is none. LJI is the curve's
 * average speed, LJIILL its speed points and LJII its keyframes.
 */
public class NLESegmentAudio extends NLESegment {
    private float absSpeed = 1.0f;
    private float speed = 1.0f;
    private double curveAveSpeed = 1.0;
    private final List<Object> curveSpeedPoints = new ArrayList<>();
    private final List<Object> keyframes = new ArrayList<>();
    private NLEResourceAV avFile;
    private NLEResourceAV reversedAvFile;

    public static NLESegmentAudio dynamicCast(NLENode node) {
        return node instanceof NLESegmentAudio ? (NLESegmentAudio) node : null;
    }

    public static NLESegmentAudio LJ(NLENode node) {
        return dynamicCast(node);
    }

    public float getAbsSpeed() {
        return absSpeed;
    }

    public void setAbsSpeed(float absSpeed) {
        this.absSpeed = absSpeed;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** The speed curve's average speed; 1 where the segment has no curve. */
    public double LJI() {
        return curveSpeedPoints.isEmpty() ? 1.0 : curveAveSpeed;
    }

    public void setCurveAveSpeed(double curveAveSpeed) {
        this.curveAveSpeed = curveAveSpeed;
    }

    /** The speed curve's points. */
    public List<Object> LJIILL() {
        return curveSpeedPoints;
    }

    /** The segment's keyframes. */
    public List<Object> LJII() {
        return keyframes;
    }

    /** The segment's media resource (getAVFile, as the files call it). */
    public NLEResourceAV LJFF() {
        return avFile;
    }

    public void setAVFile(NLEResourceAV avFile) {
        this.avFile = avFile;
    }

    /** The segment's reversed media resource, played where the slot is rewound. */
    public NLEResourceAV LJIILJJIL() {
        return reversedAvFile;
    }

    public void setReversedAVFile(NLEResourceAV reversedAvFile) {
        this.reversedAvFile = reversedAvFile;
    }
}
