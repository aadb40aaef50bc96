/*
 * Declares a conditional-access session: getState reports one of the STATE_ values, the EVENT_
 * codes are the event numbers that DefaultCasSession sends to and receives from MediaCas, and
 * provision, restore and release drive the lifecycle.
 */
package com.google.android.exoplayer2.cas;

import android.media.MediaCas;
import android.media.MediaCasException;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface CasSession<T extends CasMediaCrypto> {


  int ERROR_SESSION_NOT_OPENED = -4002;


  /**
   * DefaultCasSession starts in STATE_ERROR and moves through these states as MediaCas events
   * arrive.
   */
  int STATE_ERROR = 0;


  int STATE_CLOSED = 1;


  int STATE_PROVISIONING = 2;


  int STATE_OPENED = 3;


  int STATE_LICENSE_REQUESTED = 4;


  int STATE_READY = 5;


  /**
   * Event codes are grouped by thousands: provisioning, licensing, SoC, unique id, plugin error,
   * parental control and vendor.
   */
  int EVENT_INDIVIDUALIZATION_REQUEST = 1000;


  int EVENT_PROVISION_RESPONSE = 1001;


  int EVENT_INDIVIDUALIZATION_COMPLETE = 1002;


  int EVENT_SESSION_CLOSED = 1003;


  int EVENT_LICENSE_REQUEST = 2000;


  int EVENT_LICENSE_RESPONSE = 2001;


  int EVENT_LICENSE_RENEWAL_REQUEST = 2003;



  int EVENT_LICENSE_RENEWAL_RESPONSE = 2004;


  int EVENT_LICENSE_RENEWAL_URL = 2005;


  int EVENT_LICENSE_CAS_READY = 2006;


  int EVENT_LICENSE_CAS_RENEWAL_READY = 2007;


  int EVENT_LICENSE_REMOVAL = 2008;


  int EVENT_LICENSE_REMOVED = 2009;


  int EVENT_CAS_SOC_SESSION_ID = 3000;


  int EVENT_SOC_PID_SET = 3001;


  int EVENT_SOC_COMMAND = 3002;


  int EVENT_UNIQUE_ID = 4000;


  int EVENT_QUERY_UNIQUE_ID = 4001;


  int EVENT_PLUGIN_ERROR = 5000;


  int EVENT_SET_PARENTAL_CONTROL_AGE = 6000;


  int EVENT_PARENTAL_CONTROL_RESET = 6001;


  int EVENT_ACCESS_DENIED_BY_PARENTAL_CONTROL = 6002;


  int EVENT_AGE_RESTRICTION_UPDATED = 6003;


  int EVENT_VENDOR_ERROR = 10000;


  int EVENT_VENDOR_WARNING = 10001;


  @Documented
  @Retention(RetentionPolicy.SOURCE)
  @interface CasSessionFlag {}

  int getState();


  CasSessionException getError();


  MediaCas.Session getMediaSession() throws MediaCasException;


  int getSessionFlags();


  int getSessionId();


  boolean isReady();

  void restore(byte[] saveSessionData) throws MediaCasException;


  void provision(byte[] token);


  boolean release();

  /**
   * Checked exception that only wraps an underlying cause.
   */
  class CasSessionException extends Exception {


    public CasSessionException(Throwable cause) {
      super(cause);
    }
  }
}
