package app.editor.support;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.TimeZone;

public class NotificationHelperTest {

    /** The time stamp is read as yyyy-MM-dd HH:mm:ss in the default zone; other text gives 0. */
    @Test
    public void parseDateMillisReadsLocalTimeOrGivesZero() {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        try {
            assertEquals(86400000L + 5000L, NotificationHelper.parseDateMillis("1970-01-02 02:00:05"));
            assertEquals(0L, NotificationHelper.parseDateMillis("1970-01-02"));
            assertEquals(0L, NotificationHelper.parseDateMillis("02/01/1970 02:00:05"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
