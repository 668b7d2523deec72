/*
 * Property reference for SpeechState.isTalking, shared through the static instance. get casts its
 * argument to SpeechState, so any other type throws ClassCastException, and it returns the flag
 * boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TalkingStateProperty extends PropertyReference1Impl {
    public TalkingStateProperty() {
        super(SpeechState.class, "isTalking", "isTalking()Z", 0);
    }

    @Override
    public final Object get(Object input) {
        return ((SpeechState) input).isTalking;
    }

    public static final TalkingStateProperty instance = new TalkingStateProperty();
}
