/*
 * Seekbar component whose constructor creates a SeekbarEventObserver with this and code 27,
 * keeping no reference to it.
 */
package app.ui;

import app.lambda.SeekbarEventObserver;

public final class SeekbarObserverHost extends SeekbarComponent {
    public SeekbarObserverHost() {
        super();
        new SeekbarEventObserver(this, 27);
    }
}
