/*
 * Describes an ordered list of ways to pick thumbnails from a ThumbIndex, plus a minimum spacing
 * value. ThumbnailScheduleBuilder validates each strategy as it is added, and build() turns it
 * into a schedule. Iterating the schedule yields the strategies in the order they were added. Each
 * strategy makes a fresh iterator over an index: by a fixed step of entries, by a fixed time
 * interval, or by a fraction of the index's time span used as that interval. All iterators start
 * at the first entry and walk forward through BaseThumbnailIterator.
 */
package com.branovex.sdk.thumbs;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

public class ThumbnailSchedule  implements Iterable<ThumbnailSchedule.ThumbnailStrategy>{

    public static final class ThumbnailScheduleBuilder {

        final List<ThumbnailStrategy> strategies = new LinkedList<>();

        /**
         * Stays at -Long.MAX_VALUE unless setMinSpacingUs is called; the schedule only stores and
         * returns it.
         */
        long minSpacingUs = -Long.MAX_VALUE;

        public ThumbnailScheduleBuilder setMinSpacingUs(long minSpacingUs) {
            this.minSpacingUs = minSpacingUs;
            return this;
        }

        public ThumbnailScheduleBuilder() {
        }

        public ThumbnailScheduleBuilder(@NonNull ThumbnailSchedule schedule) {
            this();
            // Copies the strategy references into this builder's own list, so later additions here
            // do not change the source schedule.
            this.strategies.addAll(schedule.strategies);
            this.minSpacingUs = schedule.minSpacingUs;
        }

        public ThumbnailScheduleBuilder addPercentage(float percent){
            // The bounds are inclusive, so 0 and 1 are both accepted.
            if(percent < 0f || percent > 1f){
                throw new IllegalArgumentException("Percentage must be in the range [0, 1]");
            }
            this.strategies.add(new PercentageStrategy(percent));
            return this;
        }

        public ThumbnailScheduleBuilder addStep(int step) {
            // A step of 0 would make StepIterator return entry 0 forever.
            if(step < 1){
                throw new IllegalArgumentException("Step must be >= 1");
            }
            this.strategies.add(new StepStrategy(step));
            return this;
        }

        public ThumbnailScheduleBuilder addTime(int time, @NonNull TimeUnit timeUnit){
            // 0 is allowed; each next() then moves to the following entry, as long as timestamps
            // do not decrease.
            if(time < 0){
                throw new IllegalArgumentException("Time must be >= 0");
            }
            this.strategies.add(new TimeStrategy(time, timeUnit));
            return this;
        }

        public ThumbnailSchedule build(){
            return new ThumbnailSchedule(this);
        };
    }

    abstract static class ThumbnailStrategy {

        /**
         * Keeps one look-ahead index. next() returns the entry at nextIndex and computes the
         * following index at once, so hasNext is only a flag check. A subclass's nextIndex returns
         * -1 to end the iteration.
         */
        protected abstract static class BaseThumbnailIterator implements Iterator<ThumbEntry> {

            @NonNull
            private final ThumbIndex tracks;

            private int nextIndex;

            private boolean hasNextFlag;

            BaseThumbnailIterator(@NonNull ThumbIndex tracks){
                this.tracks = tracks;
                // An empty index gives an iterator with no elements; a non-empty one always yields
                // entry 0 first.
                this.hasNextFlag = tracks.size() > 0;
                this.nextIndex = this.hasNextFlag ? 0 : -1;
            }

            protected abstract int nextIndex(@NonNull ThumbIndex tracks, int index);

            @Override
            public ThumbEntry next() {
                if(!hasNextFlag){
                    throw new NoSuchElementException();
                }
                //get the index
                int index = nextIndex;
                int newNextIndex = nextIndex(tracks, index);
                nextIndex = newNextIndex;
                hasNextFlag = nextIndex >= 0;
                //return thumbnail
                return tracks.get(index);
            }

            @Override
            public boolean hasNext() {
                return hasNextFlag;
            }

        }

        @NonNull
        public Iterator<ThumbEntry> getIterator(@NonNull ThumbIndex tracks) {
            return createIterator(tracks);
        }

        @NonNull
        protected abstract Iterator<ThumbEntry> createIterator(@NonNull ThumbIndex tracks);


    }



    static class PercentageStrategy extends ThumbnailStrategy {

        private final float fraction;

        PercentageStrategy(float fraction) {
            this.fraction = fraction;
        }

        @NonNull
        @Override
        protected Iterator<ThumbEntry> createIterator(@NonNull ThumbIndex tracks) {
            long startUs = 0;
            if(tracks.size() > 0) {
                ThumbEntry firstThumbnail  = tracks.get(0);
                ThumbEntry lastThumbnail = tracks.get(tracks.size() - 1);
                // The given fraction of the span from first to last timestamp, truncated to whole
                // microseconds, becomes the spacing of a TimeIterator rather than a start point.
                // Example: entries every 10000 µs from 0 to 100000 with 0.25 give a spacing of
                // 25000 and yield 0, 30000, 60000 and 90000.
                startUs = lastThumbnail.timestamp - firstThumbnail.timestamp;
                startUs *= fraction;
            }
            return new TimeStrategy.TimeIterator(tracks , startUs);
        }
    }

    static class StepStrategy extends ThumbnailStrategy {

        private final int step;

        StepStrategy(int step) {
            this.step = step;
        }

        @NonNull
        @Override
        protected Iterator<ThumbEntry> createIterator(@NonNull ThumbIndex tracks) {
            return new StepIterator(tracks, step);
        }



        private static class StepIterator extends BaseThumbnailIterator {

            private final int step;

            public StepIterator(@NonNull ThumbIndex tracks, int step) {
                super(tracks);
                this.step = step;
            }

            @Override
            protected int nextIndex(@NonNull ThumbIndex tracks, int index) {
                // Example: step 3 over 7 entries yields indexes 0, 3 and 6, then ends.
                int newIndex = index+step;
                if(newIndex < tracks.size()){
                    return newIndex;
                } else {
                    return -1;
                }
            }
        }
    }


    static class TimeStrategy extends ThumbnailStrategy {

        private final long intervalUs;

        public TimeStrategy(int time, TimeUnit timeUnit) {
            // toMicros saturates at Long.MAX_VALUE instead of overflowing.
            intervalUs = timeUnit.toMicros(time);
        }

        @NonNull
        @Override
        protected Iterator<ThumbEntry> createIterator(@NonNull ThumbIndex tracks) {
            return new TimeIterator(tracks, intervalUs);
        }

        private static class TimeIterator extends BaseThumbnailIterator {

            private final long intervalUs;

            public TimeIterator(@NonNull ThumbIndex tracks, long intervalUs) {
                super(tracks);
                this.intervalUs = intervalUs;
            }

            @Override
            protected int nextIndex(@NonNull ThumbIndex tracks, int index) {
                // Moves forward to the first entry at least intervalUs after the current one and
                // passes over any entries in between. Example: timestamps 0, 4000, 9000 and 15000
                // with 5000 yield 0, then 9000, then 15000 (target 14000).
                if(tracks.size() == 0 || index >= tracks.size()){
                    return -1;
                }else {
                    ThumbEntry currentThumbnail = tracks.get(index);
                    long nextThumbnailTime = currentThumbnail.timestamp + intervalUs;
                    int newIndex = index;
                    do{
                        newIndex ++;
                        if(newIndex >= tracks.size()){
                            return -1;
                        }
                    }while(tracks.get(newIndex).timestamp < nextThumbnailTime);
                    return newIndex;
                }
            }
        }


    }

    @NonNull
    private final List<ThumbnailStrategy> strategies;

    private final long minSpacingUs;

    /**
     * The schedule holds the builder's own list, not a copy, so strategies added to the same
     * builder after build() also appear in this schedule.
     */
    private ThumbnailSchedule(ThumbnailScheduleBuilder builder) {
        this.strategies = builder.strategies;
        this.minSpacingUs = builder.minSpacingUs;
    }

    public long getMinSpacingUs() {
        return minSpacingUs;
    }

    @Override
    @NonNull
    public Iterator<ThumbnailStrategy> iterator() {
        return strategies.iterator();
    }
}
