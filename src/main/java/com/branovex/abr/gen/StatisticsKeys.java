/*
 * Carries only the native handle that State.getStatisticsKeys returns; it has no delete and frees
 * nothing.
 */
package com.branovex.abr.gen;

  public class StatisticsKeys {
      private transient long cPtr;

      protected StatisticsKeys(long ptr, boolean shouldDelete) {
          cPtr = ptr;
      }

      protected StatisticsKeys() {
          cPtr = 0;
      }

      protected static long getCPtr(StatisticsKeys obj) {
          return (obj == null) ? 0 : obj.cPtr;
      }
  }
