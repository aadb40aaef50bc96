/*
 * LinkedBlockingQueue that also fulfils the player's offerable-queue and blocking-buffer
 * contracts. removeItem does nothing and pollCommands returns null, so drainAll is the only added
 * behaviour.
 */
package tv.caldelio.threeready.player;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import tv.caldelio.threeready.player.commands.base.Command;

public class CommandBlockingQueue<E> extends LinkedBlockingQueue<E> implements OfferableQueue<E>, BlockingBuffer<E>{
    private static final long serialVersionUID = -4355953418185867870L;

    @Override
    public void removeItem(E item) {}

    @Override
    public Collection<Command> pollCommands(long cmdId) throws InterruptedException {
        return null;
    }

    /**
     * Polls until the queue is empty rather than stopping at the size read first, so elements
     * added meanwhile are included. A starting size of 0 returns the immutable shared empty list.
     */
    @Override
    public Collection<E> drainAll() throws InterruptedException  {
        final int n = this.size();
        if (n > 0) {
            List<E> list = new ArrayList<>(n);
            E e;
            while ((e = this.poll()) != null) {
                list.add(e);
            }
            return list;
        }
        return Collections.emptyList();
    }

}
