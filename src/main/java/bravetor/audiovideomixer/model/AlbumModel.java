/*
 * Describes one album in a picker: its name, cover image path and video count, set by the
 * constructor, and a selected flag that starts false and is the only field with a setter.
 */
package bravetor.audiovideomixer.model;

public class AlbumModel {

    String name;
    String coverPath;
    int videoCount;
    boolean selected;

    public AlbumModel(String name, String coverPath, int videoCount) {
        this.name = name;
        this.coverPath = coverPath;
        this.videoCount = videoCount;
    }

    public String getName() {
        return name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
