/*
 * Holds one video's file path, thumbnail path and duration text in public fields.
 */
package bravetor.audiovideomixer.model;

public class VideoInfo {

    public String filePath;
    public String thumbPath;
    public String duration;

    public String getVideoPath() {
        return filePath;
    }
}
