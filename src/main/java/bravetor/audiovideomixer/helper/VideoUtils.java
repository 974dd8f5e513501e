/*
 * Keeps static state that screens share: the output folder under external storage, a list of saved
 * video paths and the chosen video path. It also offers a helper that trims a known prefix and
 * suffix from a path.
 */
package bravetor.audiovideomixer.helper;

import android.os.Environment;

import java.util.ArrayList;

public class VideoUtils {

    public static String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Audio Video Mixer";

    public static ArrayList<String> videoList = new ArrayList<>();

    public static String selectedVideo;

    public static String extractName(String path, String prefix, String suffix) {

        String name = path;

        // Each trim happens only if it matches, so extractName("a/clip.mp4", "a/", ".mp4") gives
        // "clip" and an end that does not match is left as is.
        if (name.startsWith(prefix)) {
            name = name.substring(prefix.length());
        }
        if (name.endsWith(suffix)) {
            name = name.substring(0, name.length() - suffix.length());
        }
        return name;
    }
}
