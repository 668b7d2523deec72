/*
 * Stateless PayloadKeys marker: every instance equals every other and hashes to 0, so all
 * instances act as one key in sets and maps.
 */
package app.ui

class StrangerMessagesReceived : PayloadKeys {
    override fun toString(): String {
        return "StrangerMessagesReceived(messages=null)"
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            is StrangerMessagesReceived -> null == null
            else -> false
        }
    }
}
