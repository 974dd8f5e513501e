/*
 * Runs the gallery list on sample files, prints what each row shows, then taps the first row. It
 * writes two blank video files and one thumbnail into a temp folder and wraps them in VideoInfo
 * records. It hands them to GalleryAdapter inside a RecyclerView on a Robolectric activity, and
 * the tap callback prints VideoUtils.selectedVideo.
 */
package bravetor.audiovideomixer;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bravetor.audiovideomixer.adapter.GalleryAdapter;
import bravetor.audiovideomixer.helper.VideoUtils;
import bravetor.audiovideomixer.model.VideoInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gallery screen in short: run with mvn -B test -Dtest=GalleryExample */
@RunWith(RobolectricTestRunner.class)
public class GalleryExample {

    @Test
    public void run() throws Exception {
        File folder = Files.createTempDirectory("gallery").toFile();
        File thumb = new File(folder, "thumb.png");
        // One black 64 by 64 PNG serves as every video's thumbnail.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", thumb);

        ArrayList<VideoInfo> videos = new ArrayList<>();
        // Durations are millisecond strings, so 65000 and 3725000 should read 01:05 and 1:02:05.
        String[][] files = {{"holiday.mp4", "65000"}, {"concert.mp4", "3725000"}};
        for (int i = 0; i < files.length; i++) {
            VideoInfo video = new VideoInfo();
            // Each file is (i + 1) * 300 KB of zero bytes, giving 300 KB and 600 KB so the size
            // column differs per row.
            video.filePath = Files.write(new File(folder, files[i][0]).toPath(), new byte[(i + 1) * 300 * 1024]).toString();
            video.thumbPath = thumb.getPath();
            video.duration = files[i][1];
            videos.add(video);
        }

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setAdapter(new GalleryAdapter(activity, videos,
                () -> System.out.println("selected: " + VideoUtils.selectedVideo)));
        activity.setContentView(list);

        // The rows already exist here because setAdapter builds one child for each item straight
        // away.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(text(row, R.id.filename) + "  " + text(row, R.id.filesize) + "  " + text(row, R.id.fileduration));
        }
        list.getChildAt(0).findViewById(R.id.itemofvideo).performClick();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
