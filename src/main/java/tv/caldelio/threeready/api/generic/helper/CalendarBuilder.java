/*
 * Wraps one mutable Calendar in a given time zone and applies chainable, in-place edits keyed by
 * TimeUnit: adding, truncating, rounding to multiples and placing a unit at a random point in a
 * range. Each mutator returns this, so chained calls run left to right on the same state. The
 * rounding methods read a unit's value before truncate and add change it. MICROSECONDS and
 * NANOSECONDS are accepted but leave the calendar unchanged, since Calendar resolves only
 * milliseconds. toString renders the value as zero-padded
 * year.month.day-hour:minute:second.millis.
 */
package tv.caldelio.threeready.api.generic.helper;

import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Builder class for calendar operations.
 */
public class CalendarBuilder {
    /**
     * One generator shared by all builders; only randomize draws from it.
     */
    private static final Random RANDOM = new Random();

    private final Calendar calendar;

    /**
     * Starts at the current instant in the given zone, and all later edits change this one
     * Calendar.
     */
    CalendarBuilder(TimeZone timeZone) {
        calendar = Calendar.getInstance(timeZone);
    }

    /**
     * Adds or subtracts the specified amount of time to the given calendar field,
     * based on the calendar's value(seconds, minutes, hours, ...).
     * A negative amount will subtract the time to the field.
     */
    public CalendarBuilder add(TimeUnit unit, int amount) {
        switch (unit) {
            case DAYS: {
                calendar.add(Calendar.DATE, amount);
                break;
            }
            case HOURS: {
                calendar.add(Calendar.HOUR_OF_DAY, amount);
                break;
            }
            case MINUTES: {
                calendar.add(Calendar.MINUTE, amount);
                break;
            }
            case SECONDS: {
                calendar.add(Calendar.SECOND, amount);
                break;
            }
            case MILLISECONDS: {
                calendar.add(Calendar.MILLISECOND, amount);
                break;
            }
            case MICROSECONDS:
            case NANOSECONDS: {
                // do nothing
                break;
            }
            default: {
                throw new IllegalArgumentException("unit: " + unit.name());
            }
        }
        return this;
    }

    /**
     * Rounds up 1 unit.
     */
    public CalendarBuilder roundUp(TimeUnit unit) {
        // Always moves forward: 19:18 with HOURS truncates to 19:00 and then becomes 20:00, and an
        // exact 19:00 also becomes 20:00.
        return truncate(unit).add(unit, 1);
    }

    /**
     * Round to the highest given value.
     *
     * (19:18:00 ceil_to_HOURS(5) => 20:00)
     */
    public CalendarBuilder ceilTo(TimeUnit unit, int value) {
        // A zero value would divide by zero in the modulo below, so it falls back to a plain
        // one-unit round up.
        if (value == 0) {
            return roundUp(unit);
        }

        // Reads the unit before truncating: 19:18 with HOURS and 5 gives 19 % 5 = 4 and a
        // deviation of 1, so 19:00 plus one hour is 20:00. An hour of 20 gives a deviation of 5
        // and moves to 01:00.
        int divider = getUnitValue(unit) % value;
        int deviation = value - divider;

        return truncate(unit).add(unit, deviation);
    }

    /**
     * Sets a random value to the given unit field between start and end values.
     * @param unit The unit to set.
     * @param start The start of the random range.
     * @param end The end of the random range.
     * @return The modified calendar builder.
     */
    public CalendarBuilder randomize(TimeUnit unit, int start, int end) {
        // Saves the current time so the end bound can be computed from it after setting the start
        // bound has changed the calendar.
        long currentTime = getTimeInMillis();

        long startTime = setUnitValue(unit, start).getTimeInMillis();
        long endTime = setTimeInMillis(currentTime).setUnitValue(unit, end).getTimeInMillis();

        // Smaller fields are kept. At 09:05:30, MINUTES 10 to 20 gives bounds 09:10:30 and
        // 09:20:30 and an offset of 600000 ms, so the result lies from 09:10:30 up to, but not
        // including, 09:20:30. Reversed bounds draw a negative offset, and equal bounds return the
        // start.
        int offset = (int) (endTime - startTime);
        if (offset > 0) {
            offset = RANDOM.nextInt(offset);
        } else if (offset < 0) {
            offset = -RANDOM.nextInt(-offset);
        }

        return setTimeInMillis(startTime + offset);
    }

    /**
     * Transform the calendar to the given time boundaries with the given value.
     * (example 12:12 round(HOURS, 4, true) to --> 16:00)
     */
    public CalendarBuilder round(TimeUnit unit, int roundTo, boolean ceil) {
        // roundTo is used as a divisor and must not be zero.
        int value;

        if (ceil) {
            // 12:12 with HOURS and 4 rounds up to 13:00, and 13 - 13 % 4 = 12. That differs from
            // 13, so 4 is added and the hour is set to 16:00.
            value = roundUp(unit).getUnitValue(unit);

            value = value - (value % roundTo);
            if (value != getUnitValue(unit)) {
                value += roundTo;
            }
        } else {
            // Flooring: 13:40 with HOURS and 4 truncates to 13:00, then 13 - 13 % 4 sets the hour
            // to 12.
            value = truncate(unit).getUnitValue(unit);
            value = value - (value % roundTo);
        }

        return setUnitValue(unit, value);
    }

    /**
     * Clears all the values of smaller fields than the given field.
     */
    public CalendarBuilder truncate(TimeUnit unit) {
        switch (unit) {
            // The cases fall through on purpose so that each unit also clears every smaller field;
            // DAYS clears hour, minute, second and millisecond.
            case DAYS: {
                calendar.set(Calendar.HOUR_OF_DAY, 0);
            }
            case HOURS: {
                calendar.set(Calendar.MINUTE, 0);
            }
            case MINUTES: {
                calendar.set(Calendar.SECOND, 0);
            }
            case SECONDS: {
                calendar.set(Calendar.MILLISECOND, 0);
                break;
            }
            case MILLISECONDS:
            case MICROSECONDS:
            case NANOSECONDS: {
                // do nothing
                break;
            }
            default: {
                throw new IllegalArgumentException("unit: " + unit.name());
            }
        }
        return this;
    }

    /**
     * Rounds down the given unit to a multiple of the given value.
     */
    public CalendarBuilder floorTo(TimeUnit unit, int value) {
        if (value == 0) {
            return truncate(unit);
        }

        // Reads the unit before truncating: 19:18 with HOURS and 5 gives 19 % 5 = 4, so 19:00
        // minus four hours is 15:00.
        int divider = getUnitValue(unit) % value;
        return truncate(unit).add(unit, -divider);
    }

    public int getField(int field) {
        return calendar.get(field);
    }

    public int getUnitValue(TimeUnit unit) {
        switch (unit) {
            case DAYS: {
                // DAYS maps to the day of the month, so values start at 1.
                return calendar.get(Calendar.DATE);
            }
            case HOURS: {
                return calendar.get(Calendar.HOUR_OF_DAY);
            }
            case MINUTES: {
                return calendar.get(Calendar.MINUTE);
            }
            case SECONDS: {
                return calendar.get(Calendar.SECOND);
            }
            case MILLISECONDS: {
                return calendar.get(Calendar.MILLISECOND);
            }
            case MICROSECONDS:
            case NANOSECONDS: {
                return 0;
            }
            default: {
                throw new IllegalArgumentException("unit: " + unit.name());
            }
        }
    }

    public long getTimeInMillis() {
        return calendar.getTimeInMillis();
    }

    public CalendarBuilder addRandomOffset(TimeUnit over, int amount, TimeUnit under, int start, int end) {
        // At 21:30 with over DAYS 1 and under HOURS 2 to 5, 21 >= 2, so a day is added. Minutes
        // and smaller fields are then cleared, and the hour lands from 02:00 up to 05:00 of the
        // next day. At 01:30 the day stays the same.
        int currentUnderValue = getUnitValue(under);
        int minUnderValue = Math.min(start, end);

        if (currentUnderValue >= minUnderValue) {
            add(over, amount);
        }
        return truncate(under).randomize(under, start, end);
    }

    public CalendarBuilder setField(int field, int value) {
        calendar.set(field, value);
        return this;
    }

    public CalendarBuilder setTimeInMillis(long timeMillis) {
        calendar.setTimeInMillis(timeMillis);
        return this;
    }

    public CalendarBuilder setUnitValue(TimeUnit unit, int value) {
        switch (unit) {
            case DAYS: {
                calendar.set(Calendar.DATE, value);
                break;
            }
            case HOURS: {
                calendar.set(Calendar.HOUR_OF_DAY, value);
                break;
            }
            case MINUTES: {
                calendar.set(Calendar.MINUTE, value);
                break;
            }
            case SECONDS: {
                calendar.set(Calendar.SECOND, value);
                break;
            }
            case MILLISECONDS: {
                calendar.set(Calendar.MILLISECOND, value);
                break;
            }
            case MICROSECONDS:
            case NANOSECONDS: {
                // do nothing
                break;
            }
            default: {
                throw new IllegalArgumentException("unit: " + unit.name());
            }
        }
        return this;
    }

    @Override
    public String toString() {
        //normalize month
        int year = getField(Calendar.YEAR);
        // Calendar months are zero-based, so one is added for display.
        int month = getField(Calendar.MONTH) + 1;
        int date = getField(Calendar.DATE);
        int hours = getField(Calendar.HOUR_OF_DAY);
        int minutes = getField(Calendar.MINUTE);
        int seconds = getField(Calendar.SECOND);
        int millis = getField(Calendar.MILLISECOND);

        return String.format(Locale.ROOT, "%04d.%02d.%02d-%02d:%02d:%02d.%03d", year, month, date, hours, minutes, seconds, millis);

    }
}
