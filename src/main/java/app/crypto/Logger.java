/*
 * Declares a log sink with one method per level, each paired with a variant that takes a
 * Throwable, plus println for an explicit priority and isLoggable to test a tag's level.
 */
package app.crypto;

/**
 * Writes log lines by tag and priority; {@link AndroidLogger} writes them through android.util.Log.
 */
public interface Logger {

    void println(int priority, String tag, String msg);

    void debug(String tag, String message);

    void debugWithError(String tag, String message, Throwable t);

    boolean isLoggable(String tag, int level);

    void verbose(String tag, String message);

    void info(String tag, String message);

    void warn(String tag, String message);

    void warnWithError(String tag, String message, Throwable t);

    void error(String tag, String message);

    void errorWithError(String tag, String message, Throwable t);
}
