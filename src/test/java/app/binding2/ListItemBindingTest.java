/*
 * Checks that ListItemBinding.bind, given an empty FrameLayout that holds none of the layout's
 * ids, fails with a NullPointerException whose message names the missing view as item_divider in
 * full package:id form.
 */
package app.binding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListItemBindingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bindOnAViewWithoutTheIdsNamesTheFirstMissingOne() {
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> ListItemBinding.bind(new FrameLayout(context)));
        // The id in the message carries the app's package, not the test's, so the text must match
        // in full.
        assertEquals("Missing required view with ID: tv.caldelio.threeready:id/item_divider", e.getMessage());
    }
}
