/*
 * Helpers that start a suspending block as a coroutine, or resume an existing continuation with
 * Unit, through the kotlinx cancellable dispatch path. The starters create the coroutine
 * unintercepted, wrap it with its interceptor, then resume it with Unit. Any Throwable raised
 * while doing so is delivered as a failure result to the given continuation and then rethrown
 * unchecked through sneakyThrow.
 */
package coroutine.start;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CoroutineStarts {
   /** Resumes the completion with the failure and rethrows it. */
   private static final void resumeWithFailure(Continuation<?> completion, Throwable e) {
      completion.resumeWith(ResultKt.createFailure(e));
      // The type argument makes sneakyThrow throw a checked exception without a throws clause; the
      // outer throw is never reached because sneakyThrow itself always throws.
      throw CoroutineStarts.<RuntimeException>sneakyThrow(e);
   }

   /**
    * Runs block and hands any Throwable it throws to resumeWithFailure, which reports it to
    * completion and then rethrows it.
    */
   private static final void invokeSafely(Continuation<?> completion, Function0<Unit> block) {
      try {
         block.invoke();
      } catch (Throwable e) {
         resumeWithFailure(completion, e);
      }

   }

   @InternalCoroutinesApi
   public static final <T> void startCoroutineCancellable(@NonNull Function1<? super Continuation<? super T>, ? extends Object> block, @NonNull Continuation<? super T> receiver) {
      try {
         Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver));
         DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
      } catch (Throwable e) {
         resumeWithFailure(receiver, e);
      }
   }

   public static final <R, T> void startCoroutineWithReceiver(@NonNull Function2<? super R, ? super Continuation<? super T>, ? extends Object> receiverBlock, R receiver, @NonNull Continuation<? super T> completion, @Nullable Function1<? super Throwable, Unit> onCancellation) {
      try {
         Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(receiverBlock, receiver, completion));
         DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, onCancellation);
      } catch (Throwable e) {
         resumeWithFailure(completion, e);
      }
   }

   /**
    * When bit value 4 is set in mask, onCancellation is replaced by null before delegating, e.g.
    * mask 4 drops the passed handler while mask 0 keeps it; marker is ignored.
    */
   public static void startCoroutineWithReceiverDefault(Function2 receiverBlock, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
      if ((mask & 4) != 0) {
         onCancellation = null;
      }

      startCoroutineWithReceiver(receiverBlock, receiver, completion, onCancellation);
   }

   /**
    * exceptionTarget is separate from receiver, so a failure during dispatch is reported to a
    * different continuation than the one being resumed.
    */
   public static final void resumeWithUnit(@NonNull Continuation<? super Unit> receiver, @NonNull Continuation<?> exceptionTarget) {
      try {
         Continuation intercepted = IntrinsicsKt.intercepted(receiver);
         DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
      } catch (Throwable e) {
         resumeWithFailure(exceptionTarget, e);
      }
   }

   /** Throws the given throwable without declaring it. */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
