package app.tracing;

import android.os.Trace;

/**
 * Helper for recording tracing of code fragments.
 */
public final class TraceSections {

  private TraceSections() {}

  /**
   * Ends the latest section begun on this thread.
   */
  public static void endTrace() {
    Trace.endSection();
  }

  public static void beginTrace(String name) {
    Trace.beginSection(name);
  }
}
