/*
 * Holds a single process-wide AtomicInteger starting at 0. getCounter hands every caller that same
 * instance to read and update.
 */
package tv.caldelio.threeready.data.config.module.model;

import java.util.concurrent.atomic.AtomicInteger;

import androidx.annotation.NonNull;

public final class ModuleRequestCounter {

    @NonNull
    private static final AtomicInteger counter = new AtomicInteger(0);

    public static final AtomicInteger getCounter() {
        return counter;
    }
}
