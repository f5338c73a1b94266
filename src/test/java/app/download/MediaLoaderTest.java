/*
 * Pins the display formats the media code uses. FileUtils.formatFileSize steps by 1024 and prints
 * two decimals, except for 0, which prints as 0B, and MediaLoader.formatDuration turns
 * milliseconds into mm:ss.
 */
package app.download;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaLoaderTest {

    @Test
    public void formatsSizesAndDurations() {
        assertEquals("0B", FileUtils.formatFileSize(0));
        assertEquals("1023.00B", FileUtils.formatFileSize(1023));
        assertEquals("1.00KB", FileUtils.formatFileSize(1024));
        assertEquals("1.50KB", FileUtils.formatFileSize(1536));
        assertEquals("1.00MB", FileUtils.formatFileSize(1048576));
        assertEquals("1.00GB", FileUtils.formatFileSize(1073741824));

        // Seconds are truncated, not rounded, so 999 ms is still 00:00.
        assertEquals("00:00", MediaLoader.formatDuration(999));
        assertEquals("00:01", MediaLoader.formatDuration(1000));
        assertEquals("00:59", MediaLoader.formatDuration(59_999));
        assertEquals("01:00", MediaLoader.formatDuration(60_000));
        // Minutes do not roll into hours, so one hour prints as 60:00.
        assertEquals("60:00", MediaLoader.formatDuration(3_600_000));
    }
}
