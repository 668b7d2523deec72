/*
 * Abstract seekbar component base that stores the NodeRegistry given to its constructor.
 */
package app.ui;

public abstract class SeekbarPresenterBase extends SeekbarComponent {
    public final NodeRegistry owner;

    public SeekbarPresenterBase(NodeRegistry owner) {
        super();
        this.owner = owner;
    }
}
