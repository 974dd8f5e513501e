/*
 * Checks AppStoreAdapter rows and taps: the names, a loaded icon or the launcher-icon fallback,
 * and what tapping a card does. A tap should start a view intent on the app's link, or show a
 * toast when nothing can handle it. The @Before method builds a fresh list from the two apps that
 * ScreenTest provides.
 */
package bravetor.audiovideomixer.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import bravetor.audiovideomixer.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AppStoreAdapterTest extends ScreenTest {

    RecyclerView list;

    @Before
    public void showStore() throws Exception {
        list = new RecyclerView(activity);
        list.setAdapter(new AppStoreAdapter(activity, apps()));
    }

    @Test
    public void showsAppsAndOpensTheTappedLink() {
        assertEquals("Video Cutter", text(list.getChildAt(0), R.id.txtName));
        assertEquals("Photo Frame", text(list.getChildAt(1), R.id.txtName));
        // Only the first app's icon file exists, and it is 5 pixels wide; the second app falls
        // back to ic_launcher.
        assertEquals(5, pictureWidth(list.getChildAt(0), R.id.imgLogo));
        assertEquals(R.mipmap.ic_launcher, imageResource(list.getChildAt(1), R.id.imgLogo));

        list.getChildAt(1).findViewById(R.id.card_view).performClick();
        // Robolectric records started intents instead of opening them, so the next one can be read
        // back here.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=app.two", opened.getDataString());
    }

    @Test
    public void saysSoWhenNothingOpensTheLink() {
        // Makes startActivity fail for an intent that no activity resolves, so the market link
        // finds no handler and the toast is expected instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        list.getChildAt(0).findViewById(R.id.card_view).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowToast.showedToast("You don't have Google Play installed"));
    }
}
