/*
 * Carries only a native handle for a middleware that CommonAbr appends or prepends; it has no
 * delete.
 */
package com.branovex.abr.gen;

  public class Middleware {
      private transient long cPtr;

      protected Middleware(long ptr, boolean shouldDelete) {
          cPtr = ptr;
      }

      protected Middleware() {
          cPtr = 0;
      }

      /**
       * A null middleware becomes 0, which CommonAbr forwards as is.
       */
      protected static long getCPtr(Middleware obj) {
          return (obj == null) ? 0 : obj.cPtr;
      }
  }
