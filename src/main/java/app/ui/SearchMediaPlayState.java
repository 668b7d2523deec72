package app.ui;

/**
 * View state wrapping a single PlayStateType. Equality is by reference on that value, and the hash
 * is the value's own hashCode.
 */
public final class SearchMediaPlayState implements ViewState {
    public final PlayStateType simplePlayState;

    public SearchMediaPlayState(PlayStateType playStateType) {
        this.simplePlayState = playStateType;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchMediaPlayState)) {
            return false;
        }
        // Two states holding the same PlayStateType instance are equal, so emitting the same play
        // state again produces an equal object.
        return this.simplePlayState == ((SearchMediaPlayState) obj).simplePlayState;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The constructor accepts a null playStateType, but hashing such a state throws
        // NullPointerException.
        return this.simplePlayState.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("SearchMediaPlayState(");
        newBuilder.append("simplePlayState=");
        newBuilder.append(this.simplePlayState);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
