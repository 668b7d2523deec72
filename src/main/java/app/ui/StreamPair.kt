/*
 * Pairs a subscriber with its sink; toString labels the pair TarsStream.
 */
package app.ui

data class StreamPair<T>(val subscriber: Subscriber<T>, val emitter: Sink<T>) {

    override fun toString(): String = "TarsStream(subscriber=$subscriber, emitter=$emitter)"
}
