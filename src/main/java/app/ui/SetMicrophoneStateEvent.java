/*
 * UI event carrying an int microphone state; toString prints only the class name in braces.
 */
package app.ui;

public final class SetMicrophoneStateEvent extends UiEvent {
    public final int microphoneState;

    public SetMicrophoneStateEvent(int microphoneState) {
        this.microphoneState = microphoneState;
    }

    @Override
    public String toString() {
        return "SetMicrophoneStateEvent{ }";
    }
}
