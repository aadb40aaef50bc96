/*
 * Builds CancellationException objects that carry a cause, with the message either given or taken
 * from the cause's toString (null when the cause is null); noOp does nothing.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;

public final class CancellationExceptionsKt {
   @SinceKotlin(
      version = "1.4"
   )
   @InlineOnly
   private static final CancellationException cancellationException(String message, Throwable cause) {
      CancellationException exception = new CancellationException(message);
      // The cause is set after construction because CancellationException has no constructor that
      // takes one.
      exception.initCause(cause);
      return exception;
   }

   @SinceKotlin(
      version = "1.4"
   )
   @InlineOnly
   private static final CancellationException cancellationExceptionFromCause(Throwable cause) {
      CancellationException exception = new CancellationException(cause != null ? cause.toString() : null);
      exception.initCause(cause);
      return exception;
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static void noOp() {
   }
}
