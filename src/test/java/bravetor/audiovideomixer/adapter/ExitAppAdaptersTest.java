/*
 * Runs the same checks on three ExitApp adapters that share one app list. It checks the row name,
 * the icon or the ic_launcher fallback, an animation on the install label, and the reuse of a row
 * view that is passed in.
 */
package bravetor.audiovideomixer.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import bravetor.audiovideomixer.R;
import bravetor.audiovideomixer.parser.AppInfo;

import java.util.ArrayList;

import org.junit.Test;

public class ExitAppAdaptersTest extends ScreenTest {

    @Test
    public void eachAdapterShowsAppsAndReusesRows() throws Exception {
        ArrayList<AppInfo> apps = apps();
        ListView list = new ListView(activity);
        for (BaseAdapter adapter : new BaseAdapter[]{new ExitAppAdapter(activity, apps),
                new ExitAppVariantAdapter(activity, apps), new ExitAppRandomAdapter(activity, apps)}) {
            // A null convertView makes the adapter build a new row for each position.
            View first = adapter.getView(0, null, list);
            View second = adapter.getView(1, null, list);
            assertEquals("Video Cutter", text(first, R.id.txtname));
            assertEquals("Photo Frame", text(second, R.id.txtname));
            assertEquals(5, pictureWidth(first, R.id.imglogo));
            assertEquals(R.mipmap.ic_launcher, imageResource(second, R.id.imglogo));
            assertNotNull(first.findViewById(R.id.txtInstall).getAnimation());

            // Handing back the first row for position 1 must return that same view, rebound to the
            // second app.
            assertSame(first, adapter.getView(1, first, list));
            assertEquals("Photo Frame", text(first, R.id.txtname));
        }
    }
}
