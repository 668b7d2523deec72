/*
 * Immutable event body holding a contact count, also put in a BaseParams map under
 * "number_of_contacts". Equality, hashing and text form depend only on that count.
 */
package app.ui;

import kotlin.Pair;

public final class SharePanelLoadContactEventBody extends BaseParams {

    public final int numberOfContacts;

    public SharePanelLoadContactEventBody(int numberOfContacts) {
        super(null, PairMapUtils.mapOf(
                new Pair<>("number_of_contacts", Integer.valueOf(numberOfContacts))), null, 5);
        this.numberOfContacts = numberOfContacts;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SharePanelLoadContactEventBody)) {
            return false;
        }
        SharePanelLoadContactEventBody that = (SharePanelLoadContactEventBody) other;
        return numberOfContacts == that.numberOfContacts;
    }

    @Override
    public int hashCode() {
        // The count is the hash itself, so 7 contacts hash to 7.
        return numberOfContacts;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SharePanelLoadContactEventBody(numberOfContacts=").append(numberOfContacts)
                .append(')'));
    }
}
