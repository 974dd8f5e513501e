/*
 * Checks GalleryAdapter rows and taps: file name, size in megabytes, formatted duration and
 * thumbnail. Tapping a valid video must store its path in VideoUtils.selectedVideo and fire the
 * callback once. A zero-byte file must get a toast and no selection. The selections field counts
 * the callback's calls.
 */
package bravetor.audiovideomixer.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import bravetor.audiovideomixer.R;
import bravetor.audiovideomixer.helper.VideoUtils;
import bravetor.audiovideomixer.model.VideoInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GalleryAdapterTest extends ScreenTest {

    ArrayList<VideoInfo> videos = new ArrayList<>();
    int selections;
    RecyclerView list;

    @Before
    public void showGallery() throws Exception {
        String thumb = picture("thumb.png", 6).getPath();
        // 40 * 1024 bytes is 40960 / 1048576, about 0.039 MB, expected as "0.04 MB". 65000 ms is
        // expected as 01:05, and 3725000 ms below as 1:02:05.
        videos.add(video("clip.mp4", 40 * 1024, thumb, "65000"));
        videos.add(video("long.mp4", 30 * 1024, thumb, "3725000"));
        // A zero-byte file with a null duration: its duration text must be empty and a tap on it
        // must be refused.
        videos.add(video("empty.mp4", 0, thumb, null));
        // selectedVideo is static and would carry a path over from an earlier test, so it is
        // reset.
        VideoUtils.selectedVideo = null;
        list = new RecyclerView(activity);
        list.setAdapter(new GalleryAdapter(activity, videos, () -> selections++));
    }

    /**
     * Writes a file of the given size into the temp folder and wraps its path, the thumbnail and
     * the duration string.
     */
    VideoInfo video(String name, int size, String thumb, String duration) throws Exception {
        VideoInfo video = new VideoInfo();
        video.filePath = Files.write(new File(folder.getRoot(), name).toPath(), new byte[size]).toString();
        video.thumbPath = thumb;
        video.duration = duration;
        return video;
    }

    @Test
    public void showsVideosAndSelectsTheTappedOne() {
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("clip.mp4", text(first, R.id.filename));
        assertEquals("0.04 MB", text(first, R.id.filesize));
        assertEquals("01:05", text(first, R.id.fileduration));
        assertEquals("1:02:05", text(second, R.id.fileduration));
        assertEquals("", text(list.getChildAt(2), R.id.fileduration));
        assertEquals(6, pictureWidth(second, R.id.thumbImage));

        second.findViewById(R.id.itemofvideo).performClick();
        assertEquals(videos.get(1).filePath, VideoUtils.selectedVideo);
        // Exactly one callback call is expected, so a single tap fires it only once.
        assertEquals(1, selections);
    }

    @Test
    public void refusesAnEmptyFile() {
        list.getChildAt(2).findViewById(R.id.itemofvideo).performClick();
        assertTrue(ShadowToast.showedToast("Please, Select Valid Video!"));
        assertNull(VideoUtils.selectedVideo);
        // Neither the stored path nor the callback count may change when the file is refused.
        assertEquals(0, selections);
    }
}
