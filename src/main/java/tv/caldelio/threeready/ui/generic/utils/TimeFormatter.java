package tv.caldelio.threeready.ui.generic.utils;

import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static tv.caldelio.threeready.api.generic.helper.DateTimeUtils.UTC_ZONE;
import static tv.caldelio.threeready.api.generic.helper.DateTimeUtils.formatInDefaultZone;
import static tv.caldelio.threeready.api.generic.helper.DateTimeUtils.formatInZone;
import static tv.caldelio.threeready.api.generic.helper.DateTimeUtils.isNextDay;
import static tv.caldelio.threeready.api.generic.helper.DateTimeUtils.isPreviousDay;
import static tv.caldelio.threeready.api.generic.helper.DateTimeUtils.isSameDay;

import android.annotation.SuppressLint;

import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import tv.caldelio.threeready.api.generic.helper.DateTimeUtils;
import tv.caldelio.threeready.api.tv.model.Broadcast;

public class TimeFormatter {

    private static final String DATE_PATTERN ="dd/MM/yyyy";
    private static final String DAY_OF_MONTH_PATTERN = "dd";
    private static final int HOURS_PER_DAY = 24;
    private static final int HOURS_PER_TWO_DAYS = HOURS_PER_DAY * 2;
    private static final String DATE_PLACEHOLDER = "%DATE%";
    private static final String HOURS_PLACEHOLDER = "%HOURS%";
    private static final String DAYS_PLACEHOLDER = "%DAYS%";
    private static final int SECONDS_PER_MINUTE = 60;
    private static final int MINUTES_PER_HOUR = 60;

    /**
     * Formats the day and the start and end time of the given time span.
     */
    public static String formatTimes(long startTime, long endTime, Translator translator) {
        // Month and day name come from the start time only. An end on a later day still shows just
        // its HH:mm.
        String month = getMonthName(startTime, translator, true);
        String day = getDayName(startTime, translator, true);

        DateTimeFormatter timeFormat = DateTimeFormatter.ofPattern("HH:mm");

        String date = formatInDefaultZone(
                DateTimeFormatter.ofPattern(DAY_OF_MONTH_PATTERN), startTime);
        String start = formatInDefaultZone(timeFormat, startTime);
        String end = formatInDefaultZone(timeFormat, endTime);

        // Within one day either way, the day name is already the today, yesterday or tomorrow
        // label, so date and month are left out. Example: "<day> 07 <month>  I  20:00 - 21:30".
        if (isMoreThanOneDayAway(startTime)) {
            return String.format("%1$s %2$s %3$s  I  %4$s - %5$s", day, date, month, start, end);
        } else {
            return String.format("%1$s  I  %2$s - %3$s", day, start, end);
        }
    }

    public static String formatBroadcastTimes(Broadcast broadcast, Translator translator) {
        // Same layout as formatTimes. The visible start is used for day, date and start time, and
        // getEndTime for the end.
        String month = getMonthName(broadcast.getStart(), translator, true);
        String day = getDayName(broadcast.getStart(), translator, true);

        DateTimeFormatter timeFormat = DateTimeFormatter.ofPattern("HH:mm");

        String date = formatInDefaultZone(
                DateTimeFormatter.ofPattern(DAY_OF_MONTH_PATTERN), broadcast.getStart());
        String start = formatInDefaultZone(timeFormat, broadcast.getStart());
        String end = formatInDefaultZone(timeFormat, broadcast.getEndTime());

        if (isMoreThanOneDayAway(broadcast.getStart())) {
            return String.format("%1$s %2$s %3$s  I  %4$s - %5$s", day, date, month, start, end);
        } else {
            return String.format("%1$s  I  %2$s - %3$s", day, start, end);
        }
    }

    /**
     * Gets the offset of the given day from the current date.
     * @param timestamp The time of the day in question.
     * @return negative number of days if day is in the past, number of days in the future or 0 if day is today.
     */
    private static int getDayOffset(long timestamp) {
        long now = System.currentTimeMillis();
        TimeZone timeZone = TimeZone.getDefault();
        // Shifting by the zone offset before dividing makes the quotient a local calendar day.
        // Example: in a UTC+2 zone, 23:30 UTC counts as 01:30 on the following day.
        long timeWithOffset = timestamp + timeZone.getOffset(timestamp);
        long nowWithOffset = now + timeZone.getOffset(now);

        TimeUnit timeUnit = TimeUnit.DAYS;
        long timeInUnit = timeWithOffset / timeUnit.toMillis(1);
        long nowInUnit = nowWithOffset / timeUnit.toMillis(1);

        // This is a difference of local day numbers, so any time tomorrow gives 1, whatever the
        // hour.
        return (int) (timeInUnit - nowInUnit);
    }

    public static int getDaysBetween(long aStart, long aEnd) {
        TimeZone timeZone = TimeZone.getDefault();

        // Same local-day arithmetic as getDayOffset. The result is aStart's day minus aEnd's day,
        // so it is negative when aEnd falls on a later day.
        long timeInDays = TimeUnit.DAYS.toMillis(1);
        long startWithOffset = aStart + timeZone.getOffset(aStart);
        long endWithOffset = aEnd + timeZone.getOffset(aEnd);

        long timeInUnit = startWithOffset / timeInDays;
        long nowInUnit = endWithOffset / timeInDays;
        return (int) (timeInUnit - nowInUnit);
    }

    /**
     * Gets the name of the day of the given time.
     * @param time the time in question.
     * @param padded if the name will be padded for even spacing.
     * @return "Yesterday" if day is yesterday, "Tomorrow" if day is tomorrow, "Today" if day is today,
     * or the weekday name otherwise.
     */
    public static String getDayName(long time, Translator translator, boolean padded) {
        // Only -1, 0 and 1 get relative labels. padded picks the plain keys, otherwise the DIVIDER
        // variants.
        int dayOffset = getDayOffset(time);
        switch (dayOffset) {
            case -1: return translator.translate(padded ? "DAY_NAME_YESTERDAY" : "DAY_NAME_DIVIDER_YESTERDAY");
            case 0: return translator.translate(padded ? "DAY_NAME_TODAY" : "DAY_NAME_DIVIDER_TODAY");
            case 1: return translator.translate(padded ? "DAY_NAME_TOMORROW" : "DAY_NAME_DIVIDER_TOMORROW");
            default: return getWeekdayName(time, translator, padded);
        }
    }
    private static String getWeekdayName(long time, Translator translator, boolean padded) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        // Reached only from getDayName for two or more days away, so this check follows the sign
        // of the day offset.
        if (time < System.currentTimeMillis()) {
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.MONDAY:
                    return translator.translate(padded ? "DAY_NAME_LAST_MONDAY" : "DAY_NAME_DIVIDER_LAST_MONDAY");
                case Calendar.TUESDAY:
                    return translator.translate(padded ? "DAY_NAME_LAST_TUESDAY" : "DAY_NAME_DIVIDER_LAST_TUESDAY");
                case Calendar.WEDNESDAY:
                    return translator.translate(padded ? "DAY_NAME_LAST_WEDNESDAY" : "DAY_NAME_DIVIDER_LAST_WEDNESDAY");
                case Calendar.THURSDAY:
                    return translator.translate(padded ? "DAY_NAME_LAST_THURSDAY" : "DAY_NAME_DIVIDER_LAST_THURSDAY");
                case Calendar.FRIDAY:
                    return translator.translate(padded ? "DAY_NAME_LAST_FRIDAY" : "DAY_NAME_DIVIDER_LAST_FRIDAY");
                case Calendar.SATURDAY:
                    return translator.translate(padded ? "DAY_NAME_LAST_SATURDAY" : "DAY_NAME_DIVIDER_LAST_SATURDAY");
                case Calendar.SUNDAY:
                    return translator.translate(padded ? "DAY_NAME_LAST_SUNDAY" : "DAY_NAME_DIVIDER_LAST_SUNDAY");
            }
        } else {
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.MONDAY:
                    return translator.translate(padded ? "DAY_NAME_MONDAY" : "DAY_NAME_DIVIDER_MONDAY");
                case Calendar.TUESDAY:
                    return translator.translate(padded ? "DAY_NAME_TUESDAY" : "DAY_NAME_DIVIDER_TUESDAY");
                case Calendar.WEDNESDAY:
                    return translator.translate(padded ? "DAY_NAME_WEDNESDAY" : "DAY_NAME_DIVIDER_WEDNESDAY");
                case Calendar.THURSDAY:
                    return translator.translate(padded ? "DAY_NAME_THURSDAY" : "DAY_NAME_DIVIDER_THURSDAY");
                case Calendar.FRIDAY:
                    return translator.translate(padded ? "DAY_NAME_FRIDAY" : "DAY_NAME_DIVIDER_FRIDAY");
                case Calendar.SATURDAY:
                    return translator.translate(padded ? "DAY_NAME_SATURDAY" : "DAY_NAME_DIVIDER_SATURDAY");
                case Calendar.SUNDAY:
                    return translator.translate(padded ? "DAY_NAME_SUNDAY" : "DAY_NAME_DIVIDER_SUNDAY");
            }
        }
        // Reached only if DAY_OF_WEEK is outside Calendar's seven day constants.
        return "";
    }

    /**
     * Format duration in millis in the shape of "3hr 15min"
     * @param durationMillis duration in milliseconds
     * @return formatted string from duration
     */
    public static String formatDuration(long durationMillis, Translator translator) {
        // Both parts truncate and seconds are dropped. Example: 3h 15m 40s gives 3 hours and 15
        // minutes; 40s alone gives 0 minutes.
        int hours = (int) MILLISECONDS.toHours(durationMillis);
        int minutes = (int) MILLISECONDS.toMinutes(durationMillis - HOURS.toMillis(hours));

        StringBuilder time = new StringBuilder();

        // Hours are left out below one hour, but minutes are always shown, even when 0.
        if (hours > 0) {
            time.append(hours).append(translator.translate("SCREEN_DETAIL_TIME_HOURS")).append(" ");
        }

        return time.append(minutes)
                .append(translator.translate("SCREEN_DETAIL_TIME_MINUTES"))
                .toString();
    }

    /**
     * Generate a day label format string for the event on the given date time.
     * @param broadcastStart The start time of the broadcast in question.
     * @param now The current time in millis.
     * @param night Whether the event is at night.
     * @param translator To translate the labels.
     *
     * @return The formatted day label.
     */
    public static String formatDateLabel(long broadcastStart, long now, Boolean night, Translator translator){
        if (isSameDay(broadcastStart, now)) {
            // A null night selects the plain today label. true or false picks the tonight or now
            // variant.
            if (night == null) {
                return translator.translate("DAY_NAME_TODAY");
            }
            return translator.translate(night ? "DAY_NAME_TODAY_TONIGHT" : "DAY_NAME_TODAY_NOW");
        } else if (isPreviousDay(broadcastStart, now)) {
            return translator.translate("DAY_NAME_YESTERDAY");
        } else if (isNextDay(broadcastStart, now)) {
            return translator.translate("DAY_NAME_TOMORROW");
        }

        // Days other than yesterday, today and tomorrow show day name, day of month and short
        // month name.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(DAY_OF_MONTH_PATTERN, DateTimeUtils.US_LOCALE);
        return String.format("%1$s %2$s %3$s",
                getDayName(broadcastStart, translator, true),
                formatInDefaultZone(formatter, broadcastStart),
                getMonthName(broadcastStart, translator, true));
    }

    /**
     * Generate a day label format string for the given event start time.
     *
     * @param broadcastStart The start time of the broadcast in question.
     * @param translator To translate the labels.
     * @return The formatted day label.
     */
    public static String formatCurrentDateLabel(long broadcastStart, Translator translator){
        // Passes null for night, so today always gets the plain label.
        return formatDateLabel(broadcastStart, System.currentTimeMillis(), null, translator);
    }

    private static boolean isNowBetween(long aStart, long aEnd) {
        long now = System.currentTimeMillis();
        TimeZone timeZone = TimeZone.getDefault();

        long startWithOffset = aStart + timeZone.getOffset(aStart);
        long nowWithOffset = now + timeZone.getOffset(now);
        long endWithOffset = aEnd + timeZone.getOffset(aEnd);

        // Both bounds are inclusive, so now equal to start or end counts as in range.
        return nowWithOffset >= startWithOffset
                && nowWithOffset <= endWithOffset;
    }

    /**
     * Returns if the current time is within a time span.
     */
    public static boolean isInRange(long startTime, long endTime) {
        return isNowBetween(startTime, endTime);
    }

    /**
     * @return true, if the timestamp is on the current day, false otherwise.
     */
    public static boolean isToday(long timestamp){
        return getDayOffset(timestamp) == 0;
    }

    /**
     * @param timestamp The time to get a label for.
     * @return The calendar month name for the given time.
     */
    @SuppressLint("SwitchIntDef")
    public static String getMonthName(long timestamp, Translator translator, boolean padded) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // Calendar.getInstance uses the default zone, so the month follows local time. padded
        // selects the short month keys, otherwise the FULL ones.
        switch (calendar.get(Calendar.MONTH)) {
            case Calendar.JANUARY:
                return translator.translate(padded ? "MONTH_NAME_JANUARY" : "MONTH_NAME_FULL_JANUARY");
            case Calendar.FEBRUARY:
                return translator.translate(padded ? "MONTH_NAME_FEBRUARY" : "MONTH_NAME_FULL_FEBRUARY");
            case Calendar.MARCH:
                return translator.translate(padded ? "MONTH_NAME_MARCH" : "MONTH_NAME_FULL_MARCH");
            case Calendar.APRIL:
                return translator.translate(padded ? "MONTH_NAME_APRIL" : "MONTH_NAME_FULL_APRIL");
            case Calendar.MAY:
                return translator.translate(padded ? "MONTH_NAME_MAY" : "MONTH_NAME_FULL_MAY");
            case Calendar.JUNE:
                return translator.translate(padded ? "MONTH_NAME_JUNE" : "MONTH_NAME_FULL_JUNE");
            case Calendar.JULY:
                return translator.translate(padded ? "MONTH_NAME_JULY" : "MONTH_NAME_FULL_JULY");
            case Calendar.AUGUST:
                return translator.translate(padded ? "MONTH_NAME_AUGUST" : "MONTH_NAME_FULL_AUGUST");
            case Calendar.SEPTEMBER:
                return translator.translate(padded ? "MONTH_NAME_SEPTEMBER" : "MONTH_NAME_FULL_SEPTEMBER");
            case Calendar.OCTOBER:
                return translator.translate(padded ? "MONTH_NAME_OCTOBER" : "MONTH_NAME_FULL_OCTOBER");
            case Calendar.NOVEMBER:
                return translator.translate(padded ? "MONTH_NAME_NOVEMBER" : "MONTH_NAME_FULL_NOVEMBER");
            case Calendar.DECEMBER:
                return translator.translate(padded ? "MONTH_NAME_DECEMBER" : "MONTH_NAME_FULL_DECEMBER");
        }

        return "";
    }

    /**
     * Checks if the time is more than one day away from the current time.
     */
    public static boolean isMoreThanOneDayAway(long timestamp){
        // Yesterday, today and tomorrow return false. Two or more local days either way return
        // true.
        return Math.abs(getDayOffset(timestamp)) > 1;
    }

    /**
     * Formats a time into hours and minutes.
     * @param timestamp the time to format
     * @return Time in the shape of 00:00
     */
    public static String formatTime(long timestamp) {
        // Formats in UTC rather than the default zone, so 5_400_000 ms gives 01:30 on any device.
        return formatInZone(
                DateTimeFormatter.ofPattern("HH:mm"), timestamp, UTC_ZONE.toZoneId());
    }

    /**
     * Formats a broadcast start time and end time into hours and minutes range.
     * @param broadcast the broadcast object
     * @return Time string in the shape of 00:00 - 00:00
     */
    public static String formatBroadcastHours(Broadcast broadcast) {
        // Only both being 0 counts as unset. A single 0 is still formatted as the epoch instant.
        if (broadcast.getStart() == 0 && broadcast.getEndTime() == 0) {
            return "";
        }

        DateTimeFormatter timeFormat = DateTimeFormatter.ofPattern("HH:mm");
        String start = formatInDefaultZone(timeFormat, broadcast.getStart());
        String end = formatInDefaultZone(timeFormat, broadcast.getEndTime());

        return String.format("%1$s - %2$s", start, end);
    }

    /**
     * Get the formatted availability text for the given remaining duration.
     */
    public static String formatAvailability(long availabilityDuration, Translator translator) {
        // Zero or negative remaining time shows nothing.
        if (availabilityDuration <= 0) {
            return "";
        }

        long availabilityDays = MILLISECONDS.toDays(availabilityDuration);
        // toDays truncates, so anything under 61 full days gets a relative label.
        if (availabilityDays <= 60) {
            long availabilityHours = MILLISECONDS.toHours(availabilityDuration);
            if (availabilityHours >= HOURS_PER_TWO_DAYS) {
                // Whole days, truncated: 50 hours shows 2 days.
                long days = HOURS.toDays(availabilityHours);
                return translator.translate("DETAIL_AVAILABILITY_DAYS")
                        .replace(DAYS_PLACEHOLDER, Long.toString(days));
            } else if (availabilityHours >= HOURS_PER_DAY) {
                // Always 1 here, since hours are between 24 and 47.
                long days = HOURS.toDays(availabilityHours);
                return translator.translate("DETAIL_AVAILABILITY_1_DAY")
                        .replace(DAYS_PLACEHOLDER, Long.toString(days));
            } else {
                long availabilityMinutes = MILLISECONDS.toMinutes(availabilityDuration);
                // Hours are 0 to 23 here, so under 60 minutes means hours is 0.
                if (availabilityMinutes < MINUTES_PER_HOUR) {
                    return translator.translate("DETAIL_AVAILABILITY_LESS_THAN_1_HOUR");
                }

                // Hours are truncated: 5h 59m shows 5.
                return translator.translate("DETAIL_AVAILABILITY_HOURS")
                        .replace(HOURS_PLACEHOLDER, Long.toString(availabilityHours));
            }
        }

        // Beyond that, the end date is shown instead, counted from the current clock and formatted
        // as dd/MM/yyyy.
        long availabilityTime = System.currentTimeMillis() + availabilityDuration;
        String formattedAvailabilityDate = formatInDefaultZone(
                DateTimeFormatter.ofPattern(DATE_PATTERN, DateTimeUtils.US_LOCALE), availabilityTime);

        return translator.translate("DETAIL_VOD_AVAILABILITY")
                        .replace(DATE_PLACEHOLDER, formattedAvailabilityDate);
    }
}
