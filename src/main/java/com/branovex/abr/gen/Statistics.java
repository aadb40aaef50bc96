/*
 * Carries only a native statistics handle that State's statistics getter and setter use; it has no
 * delete.
 */
package com.branovex.abr.gen;

  public class Statistics {
      private transient long cPtr;

      protected Statistics(long ptr, boolean shouldDelete) {
          cPtr = ptr;
      }

      protected Statistics() {
          cPtr = 0;
      }

      protected static long getCPtr(Statistics obj) {
          return (obj == null) ? 0 : obj.cPtr;
      }
  }
