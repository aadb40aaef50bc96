package tv.caldelio.threeready.api.generic.helper;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import tv.caldelio.threeready.ui.generic.utils.Translator;

/**
 * Utility class for date/time.
 */
public class DateTimeUtils {
    public static final int SECONDS_PER_MINUTE = 60;
    public static final long INVALID_TIME = -1;

    private static final String LOG_TAG = "tv.caldelio.threeready.api.generic.helper.s";

    public static final String TIME_FORMAT_SHORT = "H:mm";
    public static final String DATE_FORMAT_SLASH = "dd/MM/yyyy";
    public static final String DATE_TIME_FORMAT_LONG = "yyyy-MMM-dd HH:mm:ss";
    public static final String DATE_FORMAT_MEDIUM = "MMM dd, yyyy";
    public static final String TIME_FORMAT = "HH:mm";
    public static final String TODAY_LABEL = "Today";
    public static final String YESTERDAY_LABEL = "Yesterday";
    public static final String TOMORROW_LABEL = "Tomorrow";

    public static final long MILLIS_PER_HOUR = 3600000;
    public static final long MILLIS_PER_MINUTE = 60000;
    public static final long MILLIS_PER_HALF_HOUR = 1800000;
    public static final long MILLIS_PER_30_MINUTES = 1800000;
    public static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;

    public static final String ISO_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String FILE_DATE_TIME_FORMAT = "yyyyMMdd-HHmmss";
    public static final String COMPACT_DATE_TIME_FORMAT = "yyyyMMdd'T'HHmmss'Z'";
    private static final String DATE_TIME_FORMAT = "MMM dd, yyyy HH:mm";

    public static final TimeZone UTC_ZONE = TimeZone.getTimeZone("UTC");

    public static final String DATE_SEPARATOR = "  I  ";
    public static final String RANGE_FORMAT_FULL = "%1$s %2$s %3$s"
            + DATE_SEPARATOR + "%4$s - %5$s";
    public static final String RANGE_FORMAT_SHORT = "%1$s"
            + DATE_SEPARATOR + "%2$s - %3$s";
    public static final String RANGE_FORMAT_DASH = "%1$s - %2$s";
    public static final String DAY_RANGE_FORMAT = "%1$s"
            + DATE_SEPARATOR + "%2$s %3$s";
    public static final String DATE_TIME_RANGE_FORMAT = "%1$s, %2$s %3$s";
    public static final String TIME_RANGE_FORMAT_WITH_DATE = "%1$s %2$s %3$s"
            +DATE_SEPARATOR + "%4$s";
    public static final String TIME_RANGE_FORMAT = "%1$s" + DATE_SEPARATOR + "%2$s";
    public static final String DATE_TIME_FORMAT_SPACED = "%1$s %2$s %3$s";
    public static final int DEFAULT_DAY_WINDOW = 5;

    public static final Locale US_LOCALE = Locale.US;

    private static final IsoDateParserHolder PARSER_HOLDER = new IsoDateParserHolder();

    /**
     * Adjust a time interval into some bounds with an optimal fixed width.
     *
     * @param pivot The initial time of interest
     * @param start The starting time interval
     * @param end   The ending time interval
     * @param pre   The maximal time before pivot
     * @param post  The maximal time after pivot
     * @return A new request interval containing pivot or NULL if no interval can satisfy the constraints.
     */
    public static long[] adjustRange(long pivot, long start, long end, long pre, long post,
                                     long maxExpanse, int hourStep) {
        // Returns null when the interval is reversed, ends more than pre before pivot, or starts
        // more than post after pivot. Such an interval cannot be clipped to contain the window
        // around pivot.
        if (end < start || pivot - end > pre || start - pivot > post) {
            return null;
        }

        // new start is too early
        if (pivot - start > pre) {
            start = pivot - pre;
        }

        // new start is too late
        if (start - pivot > post) {
            start = pivot + post - maxExpanse;
        }

        // new end is too late
        if (end - pivot > post) {
            end = pivot + post;
        }

        // new end is too early
        if (pivot - end > pre) {
            end = pivot - pre + maxExpanse;
        }

        // Example in hours: pivot 10, start 5, end 20, pre 3, post 6, maxExpanse 4. Clipping gives
        // 7..16. The midpoint 11.5 is after pivot, so the start side is kept, end becomes 11, and
        // the result is 7..11 before alignment.
        long distance = end - start;
        if (distance > maxExpanse) {

            // to which bound of the interval is pivot closer
            boolean startBound = (distance / 2 + start < pivot);

            // set an interval with the fixed distance and contains pivot
            if (startBound) {
                start = end - maxExpanse;
            } else {
                end = start + maxExpanse;
            }
        }

        // align interval to whole hours
        long align = alignToHour(start, 0, hourStep, false);
        // Start is rounded down and end rounded up to a multiple of hourStep in UTC, so the
        // returned interval can be wider than maxExpanse.
        long alignEnd = alignToHour(end, 0, hourStep, true);

        return new long[]{align, alignEnd};
    }

    /**
     * Create time offset calculator with the UTC time zone.
     *
     * @return instance of the {@link CalendarBuilder}
     */
    public static CalendarBuilder newTimeOffsetCalculator() {
        return new CalendarBuilder(UTC_ZONE);
    }

    public static String formatIsoUtc(long millis) {
        return formatIsoDateTime(millis, UTC_ZONE);
    }

    public static String formatDate(long millis) {
        return formatInDefaultZone(DateTimeFormatter.ofPattern(DATE_FORMAT_SLASH, US_LOCALE), millis);
    }

    /**
     * Set calendar day offset.
     *
     * @param calendar The calendar instance
     * @param day   The day offset
     * @param roundUp       True for round-up the specified time if not whole number
     */
    private static void setDayOffset(Calendar calendar, int day, boolean roundUp) {
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);

        // roundUp adds one more day even when the time was already midnight, because the fields
        // were zeroed first. For example, 14:20 with day 0 and roundUp gives the next midnight.
        calendar.add(Calendar.DAY_OF_YEAR, day + (roundUp? 1 : 0));
    }

    /**
     * Set an hour offset to a specific calendar instance.
     *
     * @param calendar  The calendar instance
     * @param hours   The hour offset
     * @param roundUp   True for round-up the specified time if not whole number
     */
    private static void setHourOffset(Calendar calendar, int hours, boolean roundUp) {
        boolean wholeHour = calendar.get(Calendar.MINUTE) == 0
                && calendar.get(Calendar.SECOND) == 0
                && calendar.get(Calendar.MILLISECOND) == 0;
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Minutes and below are dropped, and roundUp adds a full hour only to a time not already
        // on the hour. For example, 7:20 with roundUp becomes 8:00, while 7:00 stays 7:00.
        calendar.add(Calendar.HOUR_OF_DAY, hours + (roundUp && !wholeHour ? 1 : 0));
    }


    /**
     * Align to whole hour on the Calendar.
     *
     * @param calendar      Calendar instance
     * @param timeOffset    Current time offset
     * @param hourStep      The hour offset.
     * @param roundUp       True for round-up the specified time if not whole number.
     */
    private static void alignToHourStep(Calendar calendar, int timeOffset, int hourStep, boolean roundUp) {
        // Set offset and round to whole hours
        setHourOffset(calendar, timeOffset, roundUp);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // hourStep must not be zero, or the remainder throws ArithmeticException. With step 3,
        // hour 7 aligns down to 6, or up to 9 when roundUp.
        int alignedHour = hour - hour % hourStep;// Align to hour multiply of hourStep

        if (roundUp && hour != alignedHour) {
            alignedHour += hourStep;
        }

        // alignedHour can reach 24. The lenient Calendar rolls that to 00:00 of the next day.
        calendar.set(Calendar.HOUR_OF_DAY, alignedHour);
    }

    /**
     * Align to specific hour offset.
     *
     * @param time EpochTime of the base time in milliseconds
     * @param hour Hour offset which need to be set
     * @param roundUp Whether hour should be set up;
     * @return Epoch time in milliseconds.
     */
    public static long alignToHour(long time, int hour, int hourStep, boolean roundUp) {
        // Alignment is done on UTC hours, not in the device zone.
        Calendar calendar = Calendar.getInstance(UTC_ZONE);
        calendar.setTimeInMillis(time);
        alignToHourStep(calendar, hour, hourStep, roundUp);

        return calendar.getTimeInMillis();
    }

    public static String formatDurationShort(Translator translator, long millis) {
        // Seconds are dropped: 5,430,000 ms gives 1 hour and 30 minutes. Zero, negative, or
        // under-a-minute input yields an empty string.
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis - TimeUnit.HOURS.toMillis(hours));

        StringBuilder hoursAndMinutesBuilder = new StringBuilder();
        if (hours > 0) {
            hoursAndMinutesBuilder.append(hours)
                    .append(translator.translate("SCREEN_DETAIL_TIME_HOURS"))
                    .append(" ");
        }
        if (minutes > 0) {
            hoursAndMinutesBuilder.append(minutes)
                    .append(translator.translate("SCREEN_PLAYER_SKIP_MINUTES"));
        }
        // When minutes is zero the result keeps the trailing space after the hours label.
        return hoursAndMinutesBuilder.toString();
    }

    /**
     * Format a date using the compact date-time format.
     *
     * @param millis The EPG time to format.
     * @return The formatted EPG time text.
     */
    public static String formatCompactDateTime(long millis) {
        // A new formatter is made per call because SimpleDateFormat instances are not thread-safe.
        DateFormat dateFormat = new SimpleDateFormat(COMPACT_DATE_TIME_FORMAT, US_LOCALE);
        dateFormat.setTimeZone(UTC_ZONE);
        return dateFormat.format(new Date(millis));
    }

    /**
     * Format date time in the ISO format for the given time zone with the US locale.
     *
     * @param millis epoch time in millis
     * @return formatted date
     */
    public static String formatIsoDateTime(long millis, TimeZone timeZone) {
        // The 'Z' is a literal in the pattern, so it is written even when timeZone is not UTC.
        DateFormat dateFormat = new SimpleDateFormat(ISO_DATE_TIME_FORMAT, US_LOCALE);
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(new Date(millis));
    }

    /**
     * Format date time to be used in a file name, which need to start with alpha-numeric character when starting.
     *
     * @param millis epoch time in millis
     * @return formatted date
     */
    public static String formatFileDateTime(long millis) {
        return formatFileDateTimeInZone(millis, TimeZone.getDefault());
    }

    /**
     * Format date time to be used in a file name, which need to start with alpha-numeric character when starting.
     *
     * @param millis epoch time in millis
     * @param timeZone The time zone to use for formatting.
     * @return formatted date
     */
    public static String formatFileDateTimeInZone(long millis, TimeZone timeZone) {
        // The pattern yields only digits and one dash, so the result starts with a digit and fits
        // in a file name.
        DateFormat dateFormat = new SimpleDateFormat(FILE_DATE_TIME_FORMAT, US_LOCALE);
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(new Date(millis));
    }

    /**
     * @return True if the given intervals do not overlap.
     * @throws IllegalArgumentException if an interval ends before it starts.
     */
    public static boolean areIntervalsDisjoint(long start1, long end1, long start2, long end2) {
        if (start1 > end1 || start2 > end2) {
            throw new IllegalArgumentException("The intervals are not in order " + start1 + " " + end1 + " " + start2 + " " + end2);
        }

        // Bounds are inclusive, so intervals that only touch, such as end1 == start2, count as
        // overlapping.
        return start1 > end2 || start2 > end1;
    }

    public static IsoDateParser getIsoParser() {
        // Each thread gets its own parser, because a parser reuses one Calendar between calls.
        return PARSER_HOLDER.get();
    }

    public static long parseTimeOfDay(long day, String timeOfDay) {
        DateTimeFormatter testFormat = DateTimeFormatter.ofPattern(DATE_TIME_FORMAT);
        // The day is formatted and parsed back in the system zone and default locale, so the month
        // names match. timeOfDay must be HH:mm to complete DATE_TIME_FORMAT.
        String timeOfDayString = formatInDefaultZone(DateTimeFormatter.ofPattern(DATE_FORMAT_MEDIUM), day) + " " + timeOfDay;

        long time = 0L;
        try {
            time = ZonedDateTime.parse(timeOfDayString, testFormat.withZone(getSystemZone())).toInstant().toEpochMilli();
        } catch (Exception e) {
            Log.e(LOG_TAG, "The strings cannot be parsed. ", e);
        }

        // Stays 0 when parsing fails, unlike parseDate, which returns -1.
        return time;
    }

    public static String getDayName(Calendar calendar, Translator translator) {
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return translator.translate("DAY_NAME_SUNDAY");
            case Calendar.MONDAY:
                return translator.translate("DAY_NAME_MONDAY");
            case Calendar.TUESDAY:
                return translator.translate("DAY_NAME_TUESDAY");
            case Calendar.WEDNESDAY:
                return translator.translate("DAY_NAME_WEDNESDAY");
            case Calendar.THURSDAY:
                return translator.translate("DAY_NAME_THURSDAY");
            case Calendar.FRIDAY:
                return translator.translate("DAY_NAME_FRIDAY");
            case Calendar.SATURDAY:
                return translator.translate("DAY_NAME_SATURDAY");
            default:
                return new SimpleDateFormat(DateTimeUtils.TIME_FORMAT, Locale.US).format(calendar.getTimeInMillis());
        }
    }

    /**
     * @return The label of a time line slot at midnight: the name of the day that starts there.
     */
    public static String formatMidnightLabel(Calendar calendar, Translator translator) {
        return getDayName(calendar, translator);
    }

    /**
     * @return The system default time zone.
     */
    private static ZoneId getSystemZone() {
        return ZoneId.systemDefault();
    }

    public static String formatDuration(long millis, Translator translator) {
        // Same hours and minutes split as formatDurationShort, but with a different minutes label
        // key.
        long hours = (int) TimeUnit.MILLISECONDS.toHours(millis);
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millis - TimeUnit.HOURS.toMillis(hours));

        StringBuilder hoursAndMinutesBuilder = new StringBuilder();
        if (hours > 0) {
            hoursAndMinutesBuilder.append(hours)
                    .append(translator.translate("SCREEN_DETAIL_TIME_HOURS"))
                    .append(" ");
        }
        if (minutes > 0) {
            hoursAndMinutesBuilder.append(minutes)
                    .append(translator.translate("SCREEN_DETAIL_TIME_MINUTES"));
        }
        return hoursAndMinutesBuilder.toString();
    }

    public static long parseDate(String date, String format) {
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        // -1 equals INVALID_TIME and is returned on parse failure or a null result. The format is
        // read in the system default zone.
        long time = -1;
        try {
            Date parsed = dateFormat.parse(date);
            if (parsed != null) {
                time = parsed.getTime();
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "The strings cannot be parsed. ", e);
        }
        return time;
    }

    public static long resolveTimeWindow(String startTime, String endTime, long dayStart, boolean searchForward, long maximalDaySpan) {

        DateTimeFormatter testFormat = DateTimeFormatter.ofPattern(DATE_TIME_FORMAT);
        DateTimeFormatter sourceFormat = DateTimeFormatter.ofPattern(DATE_FORMAT_MEDIUM);

        long currentTime = System.currentTimeMillis();
        // The horizon the app may reach: now plus or minus maximalDaySpan, rounded up to the hour
        // in UTC.
        currentTime += searchForward ? maximalDaySpan : -maximalDaySpan;

        long maximalDayMillis = DateTimeUtils.newTimeOffsetCalculator()
                .setTimeInMillis(currentTime)
                .roundUp(TimeUnit.HOURS).getTimeInMillis();

        // -1 means the current time is used as the day.
        if (dayStart == -1) {
            dayStart = System.currentTimeMillis();
        }

        // Get day start and day end in millis
        String currentDay = formatInDefaultZone(sourceFormat, dayStart);
        // The start time belongs to dayStart's day, and the end time to the following day, or to
        // the previous day when searching backwards. Both dates are taken in the system zone.
        String otherDay = formatInDefaultZone(sourceFormat, dayStart + TimeUnit.DAYS.toMillis(searchForward ? 1 : -1));

        String startTimeOfDay = currentDay + " " + startTime;
        String endTimeOfDay = otherDay + " " + endTime;

        // Both stay 0 when parsing fails, and the comparisons below then run on 0.
        long dayStartTime = 0;
        long dayEndTime = 0;
        try {
            // Parse start and end time
            dayStartTime = ZonedDateTime.parse(startTimeOfDay, testFormat.withZone(getSystemZone())).toInstant().toEpochMilli();
            dayEndTime = ZonedDateTime.parse(endTimeOfDay, testFormat.withZone(getSystemZone())).toInstant().toEpochMilli();
        } catch (Exception e) {
            Log.e(LOG_TAG, "The strings cannot be parsed. ", e);
        }

        // the day tab is in the future
        if (searchForward) {
            // Before the window opens, return its start, or -1 if the window would end past the
            // horizon.
            if (dayStart < dayStartTime) {
                // move to start of the time window of another day
                // check if it's in the range when the app can be used
                if (maximalDayMillis < dayEndTime) {
                    return -1;
                } else {
                    return dayStartTime;
                }
            } else if (dayStartTime <= dayStart && dayStart < dayEndTime
                    && (dayStart + TimeUnit.DAYS.toMillis(1)) < maximalDayMillis) {
                // second request could still be to the same day
                return dayEndTime;
            }

            // One more day would pass the horizon, so there is nothing further to request.
            if ((dayStart + TimeUnit.DAYS.toMillis(1)) > maximalDayMillis) {
                return -1;
            }

            return System.currentTimeMillis();
        }

        // searching backwards
        if (dayEndTime < maximalDayMillis) {
            // The window ends before the horizon, so only its start is usable, and only if it
            // precedes dayStart.
            return dayStartTime < dayStart ? dayStartTime : -1;
        }

        if (dayStart <= dayStartTime
                && ((dayStart - TimeUnit.DAYS.toMillis(1)) > maximalDayMillis
                        || dayEndTime > maximalDayMillis)) {
            return dayEndTime;
        }

        return dayStartTime;
    }

    public static String formatInDefaultZone(DateTimeFormatter dateFormat, long millis) {
        return formatInZone(dateFormat, millis, getSystemZone());
    }

    public static String formatInZone(DateTimeFormatter dateFormat, long millis, ZoneId zoneId) {
        return Instant.ofEpochMilli(millis)
                .atZone(zoneId)
                .toLocalDateTime()
                .format(dateFormat);
    }

    /**
     * Check if given dates are at the same day in the default calendar.
     *
     * @param date1 First tv time.
     * @param date2 Second tv time to compare with the first one.
     * @return True if both are on the same day in the default calendar.
     */
    public static boolean isSameDay(long date1, long date2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTimeInMillis(date1);
        cal2.setTimeInMillis(date2);

        // Compared in the device default zone. ERA and YEAR keep equal DAY_OF_YEAR values in
        // different years apart.
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Check if a day time is the next day of another.
     *
     * @param dayTime  Day tv time to check if it's the next day.
     * @param today Current day tv time
     * @return true if the day time is the next day of today.
     */
    public static boolean isNextDay(long dayTime, long today) {
        // Adds a fixed 24 hours, then compares calendar days in the default zone.
        return isSameDay(dayTime, today + MILLIS_PER_DAY);
    }

    /**
     * Check if a day time is the previous day of another.
     *
     * @param dayTime The day to check.
     * @param currentDay The current day.
     * @return True if the day time is the previous day of today.
     */
    public static boolean isPreviousDay(long dayTime, long currentDay) {
        return isSameDay(dayTime, currentDay - MILLIS_PER_DAY);
    }

    public static float getElapsedMillis(long startTime) {
        long elapsed = System.nanoTime() - startTime;
        // startTime must come from System.nanoTime(). For example, 1,500,000 ns elapsed gives 1500
        // µs, returned as 1.5.
        return (float) TimeUnit.NANOSECONDS.toMicros(elapsed) / 1000;
    }

    public static class IsoDateParser {
        /**
         * One Calendar is reused across calls, so an instance must not be shared between threads.
         * IsoDateParserHolder gives each thread its own.
         */
        private final Calendar calendar;

        IsoDateParser() {
            calendar = Calendar.getInstance(UTC_ZONE);
        }

        public long parseIsoMillis(String input) throws NumberFormatException {
            // clear() zeroes milliseconds and any fields left from the previous parse. Fields are
            // read at fixed offsets of yyyy-MM-ddTHH:mm:ss and separators are not checked. Input
            // shorter than 19 characters throws StringIndexOutOfBoundsException. Any zone suffix
            // is ignored, and the time is taken as UTC.
            calendar.clear();
            // YYYY
            calendar.set(Calendar.YEAR, Integer.parseInt(input.substring(0, 4)));
            // MM
            calendar.set(Calendar.MONTH, Integer.parseInt(input.substring(5, 7)) - 1);
            // DD
            calendar.set(Calendar.DATE, Integer.parseInt(input.substring(8, 10)));
            // hh
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(input.substring(11, 13)));
            // mm
            calendar.set(Calendar.MINUTE, Integer.parseInt(input.substring(14, 16)));
            // ss
            calendar.set(Calendar.SECOND, Integer.parseInt(input.substring(17, 19)));

            // Milliseconds are always 0 in this result.
            return calendar.getTime().getTime();
        }

        public Date parseIsoDate(String input) throws NumberFormatException {
            parseIsoMillis(input);

            // Up to three digits from position 20 are read as a plain integer millisecond count:
            // ".123" gives 123. With no digits, milliseconds stay 0.
            int length = Math.min(23, input.length());
            int offset = 20;
            while (offset < length && Character.isDigit(input.charAt(offset))) {
                ++offset;
            }

            if (offset > 20) {
                calendar.set(Calendar.MILLISECOND, Integer.parseInt(input.substring(20, offset)));
            }

            return calendar.getTime();
        }
    }

    /**
     * Holds a separate parser for each thread.
     */
    private static final class IsoDateParserHolder extends ThreadLocal<IsoDateParser> {
        @Override
        protected IsoDateParser initialValue() {
            return new IsoDateParser();
        }
    }
}
