package tv.caldelio.threeready.player;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

import tv.caldelio.threeready.player.commands.base.Command;

/**
 * Here peek waits for an element instead of returning null as java.util.Queue.peek does.
 * pollCommands yields Command objects whatever E is. It takes its timeout in milliseconds and
 * returns an empty collection, not null, when time runs out.
 */
public interface BlockingBuffer<E> {

    /**
     * Retrieves and removes the head of this queue, waiting if necessary
     * until an element becomes available.
     *
     * @return The head of this queue.
     *
     * @throws  InterruptedException if interrupted while waiting.
     */
    E take() throws InterruptedException;

    /**
     * Retrieves and removes the head of this queue, waiting up to the
     * specified wait time if necessary for an element to become available.
     *
     * @param timeout How long to wait before giving up, in units of {@code unit}.
     * @param unit A {@code TimeUnit} determining how to interpret the {@code timeout} parameter.
     *
     * @return The head of this queue, or {@code null} if the
     *         specified waiting time elapses before an element is available.
     *
     * @throws  InterruptedException if interrupted while waiting.
     */
    E poll(long timeout, TimeUnit unit) throws InterruptedException;

    /**
     * Waits for a value to be added and spins until time expires.
     *
     * @param timeout How long to wait before giving up, in milliseconds.
     *
     * @return The values present in the collection before the time expired. An empty collection if the waiting time elapses before an element is available.
     */
    Collection<Command> pollCommands(long timeout) throws InterruptedException;

    /**
     * Retrieves, but does not remove, the head of this queue,
     * waiting if necessary until an element becomes available.
     *
     * @return The head of the queue if present.
     *
     * @throws  InterruptedException if interrupted while waiting.
     */
    E peek() throws InterruptedException;

    /**
     * Retrieves all available values on the buffer.
     *
     * @return Collection with all the values currently stored on the buffer.
     *
     * @throws  InterruptedException if interrupted while waiting.
     */
    Collection<E> drainAll() throws InterruptedException;

    /**
     * Removes the provided item from the buffer.
     *
     * @param item Item to be removed.
     */
    void removeItem(E item);

}
