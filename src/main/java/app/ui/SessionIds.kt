package app.ui

// Returns the session id of a chat session, or an empty string for anything else.
fun getSessionIdOrEmpty(original: Any?): String {
    return if (original is BaseChatSessionVO) {
        original.sessionId
    } else {
        ""
    }
}

// Whether the other object is the same session instance or a session with the same id.
fun isSameSession(baseSelf: BaseChatSessionVO, new: Any?): Boolean {
    // The same instance matches at once; otherwise both must be sessions with equal ids.
    if (baseSelf === new) {
        return true
    }
    return new is BaseChatSessionVO && baseSelf.sessionId == new.sessionId
}
