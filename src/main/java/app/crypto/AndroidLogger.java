/*
 * Implements Logger on top of android.util.Log, filtered by a minimum priority that defaults to
 * INFO. Each plain level method passes a null throwable to its WithError variant, and that variant
 * writes only when isLoggable allows it. printLog can bypass the filter with forceLog.
 */
package app.crypto;

import android.util.Log;

/**
 * The implementation of {@link Logger}
 * which logs using {@link Log}.
 */
public class AndroidLogger implements Logger {

  /**
   * Minimum priority: messages at or above it are written whatever the system tag setting is.
   */
  private int level;

  public AndroidLogger() {
    this.level = Log.INFO;
  }

  public AndroidLogger(int logLevel) {
    this.level = logLevel;
  }

  @Override
  public void println(int priority, String tag, String msg) {
    printLog(priority, tag, msg, false);
  }

  /**
   * The level parameter shadows the field. When forceLog is true the message is written without
   * any filtering.
   */
  public void printLog(int level, String tag, String msg, boolean forceLog) {
    if (forceLog || isLoggable(tag, level)) {
      Log.println(level, tag, msg);
    }
  }

  @Override
  public void debug(String tag, String message) {
    debugWithError(tag, message, null);
  }

  @Override
  public void debugWithError(String tag, String message, Throwable t) {
    if (isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, message, t);
    }
  }

  @Override
  public boolean isLoggable(String tag, int level) {
    // A message passes if its level reaches the configured minimum or if the system enables that
    // tag at that level. For example, with the default INFO (4), a DEBUG (3) message is written
    // only when Log.isLoggable reports the tag as enabled for DEBUG.
    return this.level <= level || Log.isLoggable(tag, level);
  }

  @Override
  public void verbose(String tag, String message) {
    verboseWithError(tag, message, null);
  }

  public void verboseWithError(String tag, String message, Throwable t) {
    if (isLoggable(tag, Log.VERBOSE)) {
      Log.v(tag, message, t);
    }
  }

  @Override
  public void info(String tag, String message) {
    infoWithError(tag, message, null);
  }

  public void infoWithError(String tag, String message, Throwable t) {
    if (isLoggable(tag, Log.INFO)) {
      Log.i(tag, message, t);
    }
  }

  @Override
  public void warn(String tag, String message) {
    warnWithError(tag, message, null);
  }

  @Override
  public void warnWithError(String tag, String message, Throwable t) {
    if (isLoggable(tag, Log.WARN)) {
      Log.w(tag, message, t);
    }
  }

  @Override
  public void error(String tag, String message) {
    errorWithError(tag, message, null);
  }

  @Override
  public void errorWithError(String tag, String message, Throwable t) {
    if (isLoggable(tag, Log.ERROR)) {
      Log.e(tag, message, t);
    }
  }
}
