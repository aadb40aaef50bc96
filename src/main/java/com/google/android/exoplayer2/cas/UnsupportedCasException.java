/*
 * Reports that conditional access can't be used, with reason set to REASON_DEVICE_UNSUPPORTED or
 * REASON_SCHEME_UNSUPPORTED; the second constructor also keeps the underlying cause.
 */
package com.google.android.exoplayer2.cas;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UnsupportedCasException extends Exception {

  
  public static final int REASON_DEVICE_UNSUPPORTED = 1;

  
  public static final int REASON_SCHEME_UNSUPPORTED = 2;

  @Documented
  @Retention(RetentionPolicy.SOURCE)
  public @interface UnsupportedCasFlag {}

  public final int reason;

  public UnsupportedCasException(@UnsupportedCasFlag int reason) {
    this.reason = reason;
  }

  public UnsupportedCasException(@UnsupportedCasFlag int reason, Exception cause) {
    super(cause);
    this.reason = reason;
  }
}
