package tv.caldelio.threeready.player;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Unlike a plain queue, an element may be refused, in which case offer returns false instead of
 * inserting.
 */
public interface OfferableQueue<E> {

    /**
     * Inserts the specified element to the queue if reasonable.
     *
     * @param element Element to be inserted.
     *
     * @return True if the element has been inserted. False otherwise.
     */
    boolean offer(E element);

    /**
     * Inserts the specified element to the queue if reasonable.
     *
     * @param element Element to be inserted.
     * @param timeout The time to wait for the insertion to be possible.
     * @param unit Unit of measurement to the timeout param.
     *
     * @return True if the element has been inserted. False otherwise.
     */
    boolean offer(E element, long timeout, TimeUnit unit) throws InterruptedException, TimeoutException, ExecutionException;

}
