/*
 * Process-wide singleton: getInstance creates it lazily under the class lock, and trackStation
 * sends one message per play to its logger.
 */
package app.crypto;

/**
 * Records each station play as an info line in the log, through {@link AndroidLogger}.
 */
public class StationTracker {
    private static final String TAG = "StationTracker";
    private static StationTracker instance;
    private final Logger logger = new AndroidLogger();

    /**
     * synchronized so that two threads calling this for the first time still end up sharing one
     * instance.
     */
    public static synchronized StationTracker getInstance() {
        if (instance == null) {
            instance = new StationTracker();
        }
        return instance;
    }

    public void trackStation(String name) {
        logger.info(TAG, "play station: " + name);
    }
}
