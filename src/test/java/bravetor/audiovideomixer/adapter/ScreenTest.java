package bravetor.audiovideomixer.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bravetor.audiovideomixer.parser.AppInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What the adapters' tests share: an activity to show the list in, and files to show. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    /**
     * Each test gets fresh files, which are removed afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    Activity activity;

    @Before
    public void openActivity() {
        // setup() takes the activity through create, start and resume, so views can be attached to
        // it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    File picture(String name, int width) throws Exception {
        File file = folder.newFile(name);
        // The picture is square, so the width of the shown bitmap tells which picture loaded.
        ImageIO.write(new BufferedImage(width, width, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Two apps: the first with an icon that loads (5 pixels wide), the second with one that doesn't. */
    ArrayList<AppInfo> apps() throws Exception {
        ArrayList<AppInfo> apps = new ArrayList<>();
        // toURI gives a file: URL rather than a plain path.
        apps.add(new AppInfo("Video Cutter", picture("icon.png", 5).toURI().toString(), "market://details?id=app.one"));
        apps.add(new AppInfo("Photo Frame", "file:///no/such/icon.png", "market://details?id=app.two"));
        return apps;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The width of the picture shown in the row's image view. */
    static int pictureWidth(View row, int id) {
        // Fails with a cast error unless the view holds a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) row.findViewById(id)).getDrawable()).getBitmap().getWidth();
    }

    /** The resource that the row's image view shows. */
    static int imageResource(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
