package tv.caldelio.threeready.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.function.Predicate;

import app.resources6.R;
import tv.caldelio.threeready.api.tv.model.Broadcast;
import tv.caldelio.threeready.data.tv.model.DummyBroadcast;
import tv.caldelio.threeready.ui.gridepg.grid.view.EpgView;

/**
 * The TV guide's date picker from the start, keys only: in the guide, down enters the grid and back
 * leaves it for the date label; OK there opens the date picker, up and OK move the guide to
 * yesterday (its programmes loaded from the back end and shown), and the picker's "now" entry
 * brings it back to today. The farthest day back and the farthest ahead that the picker offers show
 * their programmes too.
 */
public class EpgDatePickerTest extends StartTest {

    @Test
    public void theDatePickerMovesTheGuideToYesterdayAndBackToNow() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        for (String key : new String[] {"up", "right", "right", "ok"}) {
            StartHost.press(activity, key);
            StartHost.settle(300);
        }
        // The selected programme's details above the grid show its day and times.
        StartHost.await(() -> StartHost.screen(activity).contains("Днес  I  ")
                || StartHost.screen(activity).contains("Вчера  I  "), 60000);
        StartHost.press(activity, "down");
        StartHost.settle(500);
        StartHost.press(activity, "back");
        StartHost.await(() -> StartHost.screen(activity).contains("focus: FontTextView #epg_channel_name \"Днес\""), 5000);

        openDatePicker(activity);
        assertFocusedDayApartAndShownDayMarked();
        pickYesterday(activity);
        // Yesterday's programme at this time began yesterday, or the day before just after midnight.
        StartHost.await(() -> StartHost.screen(activity).contains("#epg_channel_name \"Вчера\"")
                && StartHost.screen(activity).contains("  I  ") && !StartHost.screen(activity).contains("Днес  I  "), 30000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("#epg_channel_name \"Вчера\"") && screen.contains("  I  ")
                && !screen.contains("EPG_LOADING") && !screen.contains("Днес  I  "));

        // Back to now: the entry below yesterday.
        openDatePicker(activity);
        StartHost.press(activity, "down");
        StartHost.press(activity, "ok");
        // The programme on air now began today, or yesterday just after midnight.
        StartHost.await(() -> StartHost.screen(activity).contains("#epg_channel_name \"Днес\""), 30000);
        StartHost.settle(1000);
        screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("#epg_channel_name \"Днес\"")
                && (screen.contains("Днес  I  ") || screen.contains("Вчера  I  ")));

        pickFarthest(activity, "up");
        assertProgrammeShownOn(activity, -7);
        pickFarthest(activity, "down");
        assertProgrammeShownOn(activity, 7);
    }

    /** OK on the guide's date label: the date picker opens. */
    static void openDatePicker(Activity activity) {
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("EpgDatePickerDialogFragment"), 5000);
        StartHost.settle(1000);
    }

    /** Opens the date picker, moves with the key until the focus stops moving, and OK. */
    private static void pickFarthest(Activity activity, String key) {
        openDatePicker(activity);
        for (String last = null; !focusedEntry().equals(last); ) {
            last = focusedEntry();
            StartHost.press(activity, key);
            StartHost.settle(300);
        }
        StartHost.press(activity, "ok");
    }

    /**
     * The guide's selected programme is one from the back end, not the loading or no-information
     * filler, and runs on the day so many days from today.
     */
    private static void assertProgrammeShownOn(Activity activity, int days) {
        LocalDate day = LocalDate.now().plusDays(days);
        long dayStart = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long dayEnd = day.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Predicate<Broadcast> onTheDay = broadcast -> broadcast != null && !(broadcast instanceof DummyBroadcast)
                && broadcast.getEnd() > dayStart && broadcast.getStart() < dayEnd;
        EpgView grid = activity.findViewById(R.id.epg_view);
        StartHost.await(() -> onTheDay.test(grid.getSelectedBroadcast()), 30000);
        Broadcast shown = grid.getSelectedBroadcast();
        String screen = StartHost.screen(activity);
        assertTrue(shown + "\n" + screen, onTheDay.test(shown) && shown.getTitle().length() > 0
                && !screen.contains("Зареждане"));
    }

    /**
     * In the open date picker, up until yesterday's entry has the focus, and OK. Today has two
     * entries, now and tonight (the config's prime time); the picker opens on the one the guide's
     * time falls in.
     */
    static void pickYesterday(Activity activity) {
        for (int i = 0; i < 3 && !focusedEntry().equals("Вчера"); i++) {
            StartHost.press(activity, "up");
            StartHost.settle(300);
        }
        StartHost.press(activity, "ok");
    }

    /**
     * The focused day's row shows another background than the other rows, and one row, the day the
     * guide shows, has its mark (an image).
     */
    private static void assertFocusedDayApartAndShownDayMarked() {
        View focus = StartHost.topDialog().getWindow().getCurrentFocus();
        ViewGroup list = (ViewGroup) focus.getParent();
        View other = list.getChildAt(list.indexOfChild(focus) == 0 ? 1 : 0);
        int focusedBack = ((ColorDrawable) focus.getBackground().getCurrent()).getColor();
        int otherBack = ((ColorDrawable) other.getBackground().getCurrent()).getColor();
        assertTrue(String.format("%08X %08X", focusedBack, otherBack), focusedBack != otherBack);
        int marks = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView mark = list.getChildAt(i).findViewById(R.id.icon_text_icon);
            if (mark.isShown()) {
                assertTrue(mark.getDrawable() != null && mark.getWidth() > 0);
                marks++;
            }
        }
        assertEquals(1, marks);
    }

    private static String focusedEntry() {
        View focus = StartHost.topDialog().getWindow().getCurrentFocus();
        TextView title = focus == null ? null : focus.findViewById(R.id.icon_text_title);
        return title == null ? "" : title.getText().toString();
    }
}
