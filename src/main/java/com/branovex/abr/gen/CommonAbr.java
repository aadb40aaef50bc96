/*
 * Chooses bitrates through a native engine. create picks an algorithm by name with a
 * Configuration, middlewares can be added at the front or back, and evaluate and abortDownload
 * read a State and a BandwidthMeter and return a number computed natively. The public constructor
 * owns the engine, and delete or finalize frees it once.
 */
package com.branovex.abr.gen;

public class CommonAbr {
  private transient long cPtr;
  protected transient boolean cMemOwn;

  protected CommonAbr(long cPtr, boolean cMemoryOwn) {
    cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public CommonAbr() {
    this(abrJNI.new_CommonAbr(), true);
  }

  protected static long getCPtr(CommonAbr obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * State and meter are each passed as both handle and wrapper; for a derived meter the base-class
   * upcast handle is the one sent. Null arguments become handle 0.
   */
  public long abortDownload(State abrState, BandwidthMeter bandwidthMeter, long chunkIndex, long chunkQuality, long playheadMs) {
    return abrJNI.CommonAbr_abortDownload(cPtr, this, State.getCPtr(abrState), abrState, BandwidthMeter.getCPtr(bandwidthMeter), bandwidthMeter, chunkIndex, chunkQuality, playheadMs);
  }

  public void appendMiddleware(Middleware middleware) {
    // Only the middleware handle goes across, so a null middleware arrives as 0.
    abrJNI.CommonAbr_appendMiddleware(cPtr, this, Middleware.getCPtr(middleware));
  }

  public boolean create(String abrName, Configuration config) {
    return abrJNI.CommonAbr_create(cPtr, this, abrName, Configuration.getCPtr(config), config);
  }

  /**
   * cMemOwn is cleared before the native delete and the handle is zeroed afterwards, so repeated
   * calls free nothing more.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        abrJNI.delete_CommonAbr(cPtr);
      }
      cPtr = 0;
    }
  }

  public long evaluate(State abrState, BandwidthMeter bandwidthMeter) {
    return abrJNI.CommonAbr_evaluate(cPtr, this, State.getCPtr(abrState), abrState, BandwidthMeter.getCPtr(bandwidthMeter), bandwidthMeter);
  }

  protected void finalize() {
    delete();
  }

  public void prependMiddleware(Middleware middleware) {
    abrJNI.CommonAbr_prependMiddleware(cPtr, this, Middleware.getCPtr(middleware));
  }

}
