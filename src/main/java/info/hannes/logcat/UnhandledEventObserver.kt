/*
 * Passes an event's content to the callback only while it is still unhandled; null events are
 * ignored.
 */
package info.hannes.logcat

import androidx.lifecycle.Observer

class UnhandledEventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit
) : Observer<Event<T>?> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
