/*
 * Static logging calls whose empty bodies discard every tag, message and exception.
 */
package app.crypto;

public class LogHelper {

    public static void log(String tag, String message) {
    }

    public static void logError(String tag, String message, Throwable exception) {
    }

}
