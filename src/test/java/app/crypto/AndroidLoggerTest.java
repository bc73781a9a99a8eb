/*
 * Checks, through Robolectric's captured log, that AndroidLogger writes a message when its
 * priority reaches the level given to its constructor, or when the system reports the tag loggable
 * at that priority. The helper written turns one tag's captured entries into priority-and-message
 * strings, in the order they were written, for comparison.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndroidLoggerTest {

    private static List<String> written(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.type + " " + item.msg);
        }
        return out;
    }

    @Test
    public void writesAtOrAboveItsLevelOrWhereTheSystemEnablesTheTag() {
        // The system writes nothing for "quiet" and from DEBUG up for "loud".
        ShadowLog.setLoggable("quiet", Log.ASSERT);
        ShadowLog.setLoggable("loud", Log.DEBUG);
        AndroidLogger logger = new AndroidLogger(Log.WARN);

        logger.verbose("quiet", "v");
        logger.debug("quiet", "d");
        logger.info("quiet", "i");
        logger.println(Log.INFO, "quiet", "p");
        logger.warn("quiet", "w");
        logger.error("quiet", "e");
        logger.println(Log.ERROR, "quiet", "pe");
        // With WARN as the level and the tag hidden, only w, e and pe pass, and println follows
        // the same rule by its priority argument.
        assertEquals(List.of(Log.WARN + " w", Log.ERROR + " e", Log.ERROR + " pe"), written("quiet"));

        logger.verbose("loud", "v");
        logger.debug("loud", "d");
        logger.info("loud", "i");
        assertEquals(List.of(Log.DEBUG + " d", Log.INFO + " i"), written("loud"));
    }
}
