/*
 * Checks FavouriteVideoAdapter over saved videos in a ListView: names without extension, sizes,
 * thumbnails, sharing, and confirm-then-delete. Setup writes two files into VideoUtils.folderPath
 * and fills the static VideoUtils.videoList with their paths. It passes that same list to the
 * adapter, so the tests see rows disappear as files are deleted. The answer helper taps the first
 * row's delete button, presses one dialog button and drains the main looper.
 */
package bravetor.audiovideomixer.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ListView;

import bravetor.audiovideomixer.R;
import bravetor.audiovideomixer.helper.VideoUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

public class FavouriteVideoAdapterTest extends ScreenTest {

    File big;
    File small;
    ListView list;

    @Before
    public void showSavedVideos() throws Exception {
        // The folder may not exist yet in the test's external storage, so it is created before any
        // file is written.
        new File(VideoUtils.folderPath).mkdirs();
        // 1536 KB is one and a half megabytes, and the row is expected to read 1MB, so the
        // fraction is not shown.
        big = Files.write(new File(VideoUtils.folderPath, "clip.mp4").toPath(), new byte[1536 * 1024]).toFile();
        small = Files.write(new File(VideoUtils.folderPath, "small.mp4").toPath(), new byte[5 * 1024]).toFile();
        // the frame that getFrameAtTime() answers with
        ShadowMediaMetadataRetriever.addFrame(big.getPath(), 1, Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888));
        // videoList is static and outlives each test, so it is cleared before this test's two
        // paths go in.
        VideoUtils.videoList.clear();
        VideoUtils.videoList.add(big.getPath());
        VideoUtils.videoList.add(small.getPath());
        list = new ListView(activity);
        list.setAdapter(new FavouriteVideoAdapter(activity, VideoUtils.videoList));
        activity.setContentView(list);
        // Drains the main looper so that anything posted there has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsNameSizeAndThumbnail() {
        assertEquals(2, list.getChildCount());
        assertEquals("clip", text(list.getChildAt(0), R.id.textView1));
        assertEquals("1MB", text(list.getChildAt(0), R.id.txtSize));
        assertEquals("small", text(list.getChildAt(1), R.id.textView1));
        assertEquals("5KB", text(list.getChildAt(1), R.id.txtSize));
        // Seven pixels is the width of the frame registered for the big file, so the thumbnail
        // comes from the video itself.
        assertEquals(7, pictureWidth(list.getChildAt(0), R.id.imageView1));
    }

    @Test
    public void shareScansTheVideo() {
        list.getChildAt(1).findViewById(R.id.btnShare).performClick();
        // Robolectric records the paths handed to the media scanner, and sharing the second row
        // must have scanned the small file.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(small.getPath()));
    }

    @Test
    public void deleteAsksThenRemovesFileAndRow() {
        // Cancelling must leave both the file and its row in place; the message is read from the
        // latest dialog shown.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Are you sure to delete ?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(big.exists());
        assertEquals(2, list.getChildCount());

        // Confirming deletes the first row's file and row, which leaves small on top. The
        // empty-list toast must not appear while one video remains.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(big.exists());
        assertEquals(1, list.getChildCount());
        assertEquals("small", text(list.getChildAt(0), R.id.textView1));
        assertFalse(ShadowToast.showedToast("No Video Found.."));

        // Deleting the last video empties the list, and only then does the "No Video Found.."
        // toast appear.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(small.exists());
        assertEquals(0, list.getChildCount());
        assertTrue(ShadowToast.showedToast("No Video Found.."));
    }

    /** Taps the first row's delete button and answers the dialog with the button. */
    void answer(int button) {
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
        // Drains the main looper so that work posted by the button click has run before the caller
        // checks files and rows.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
