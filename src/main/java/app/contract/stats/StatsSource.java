/*
 * Declares getters for a timestamp, count, total and average, plus a reset.
 */
package app.contract.stats;

public interface StatsSource {
    long getTimestamp();

    int getCount();

    void reset();

    double getAverage();

    int getTotal();
}
