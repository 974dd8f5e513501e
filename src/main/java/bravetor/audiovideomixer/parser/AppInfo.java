/*
 * Carries one listed app's display name, icon URL and link, set by the constructor and read
 * through getters.
 */
package bravetor.audiovideomixer.parser;

public class AppInfo {

    String name;
    String iconUrl;
    String link;

    public AppInfo(String name, String iconUrl, String link) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLink() {
        return link;
    }
}
