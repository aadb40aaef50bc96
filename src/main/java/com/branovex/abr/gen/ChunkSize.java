/*
 * Carries only a native handle for chunk sizes, which State sets and returns; it has no delete.
 */
package com.branovex.abr.gen;

  public class ChunkSize {
      private transient long cPtr;

      protected ChunkSize(long ptr, boolean shouldDelete) {
          cPtr = ptr;
      }

      protected ChunkSize() {
          cPtr = 0;
      }

      /**
       * A null object becomes handle 0.
       */
      protected static long getCPtr(ChunkSize obj) {
          return (obj == null) ? 0 : obj.cPtr;
      }
  }
