/*
 * Immutable shoot parameters: two strings, an aweme id and an optional ShootTag. The two-argument
 * constructor fills the id from PublishSessionState.resolveCurrentAwemeId() at construction time
 * and leaves the tag null.
 */
package app.ui;

public final class ShootParams
{
    public final String first;
    public final String second;
    public final String awemeId;
    public final ShootTag tag;
    
    public ShootParams(final String first, final String second) {
        this(first, second, PublishSessionState.resolveCurrentAwemeId(), null);
    }
    
    public ShootParams(final String first, final String second, final String awemeId, final ShootTag tag) {
        this.first = first;
        this.second = second;
        this.awemeId = awemeId;
        this.tag = tag;
    }
}
