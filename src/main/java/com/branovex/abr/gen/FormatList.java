/*
 * Carries only a native handle for a format list, as read from or written to State; it has no
 * delete.
 */
package com.branovex.abr.gen;

  public class FormatList {
      private transient long cPtr;

      protected FormatList(long ptr, boolean shouldDelete) {
          cPtr = ptr;
      }

      protected FormatList() {
          cPtr = 0;
      }

      /**
       * A null list becomes handle 0.
       */
      protected static long getCPtr(FormatList obj) {
          return (obj == null) ? 0 : obj.cPtr;
      }
  }
