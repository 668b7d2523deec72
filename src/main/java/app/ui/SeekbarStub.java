/*
 * Seekbar component subclass with only a default constructor and no added behavior.
 */
package app.ui;

public final class SeekbarStub extends SeekbarComponent {
    public SeekbarStub() {
        super();
    }
}
