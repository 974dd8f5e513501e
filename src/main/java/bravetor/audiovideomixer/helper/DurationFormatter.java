/*
 * Formats a millisecond count as clock text, adding an hours field only from one hour up.
 */
package bravetor.audiovideomixer.helper;

import java.util.Locale;

public class DurationFormatter {

    public static String format(int millis) {

        int seconds = millis / 1000;
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        seconds = seconds % 60;

        // 3725000 ms is 3725 s, so 1:02:05, while 65000 ms gives 01:05; leftover milliseconds are
        // dropped by integer division.
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
