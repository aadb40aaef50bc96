/*
 * Wraps a native bandwidth meter behind a numeric handle, and each query or push passes that
 * handle and this wrapper to abrJNI. The meter is fed chunk progress through push and read back as
 * averages, estimates and byte counts. delete frees the native object only when this wrapper owns
 * it, and finalize calls delete, so an unreleased meter is freed when it is collected.
 */
package com.branovex.abr.gen;

public class BandwidthMeter {
  /**
   * Zero after delete; calls made after that pass handle 0.
   */
  private transient long cPtr;
  protected transient boolean cMemOwn;

  protected BandwidthMeter(long cPtr, boolean cMemoryOwn) {
    cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  /**
   * Lets other wrappers such as CommonAbr hand this meter to abrJNI; a null meter becomes handle
   * 0.
   */
  protected static long getCPtr(BandwidthMeter obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Calling this more than once does no harm: cMemOwn is cleared before the native delete, so a
   * later call, such as finalize after an explicit delete, frees nothing again, and the handle is
   * zeroed even for a wrapper that never owned its object.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        abrJNI.delete_BandwidthMeter(cPtr);
      }
      cPtr = 0;
    }
  }

  public long getAverageBps() {
    return abrJNI.BandwidthMeter_getAverageBps(cPtr, this);
  }

  public long getBytesSampled() {
    return abrJNI.BandwidthMeter_getBytesSampled(cPtr, this);
  }

  public BitrateInfo getEstimateBitrateInfo() {
    // Wrapped with ownership true, so the returned BitrateInfo frees its native record through its
    // own delete or finalize.
    return new BitrateInfo(abrJNI.BandwidthMeter_getEstimateBitrateInfo(cPtr, this), true);
  }

  public long getEstimateBps() {
    return abrJNI.BandwidthMeter_getEstimateBps(cPtr, this);
  }

  public long getLastBitrate() {
    return abrJNI.BandwidthMeter_getLastBitrate(cPtr, this);
  }

  public long getSampleAverage() {
    return abrJNI.BandwidthMeter_getSampleAverage(cPtr, this);
  }

  public void push(long chunkIndex, long timestampMs, boolean isLast) {
    abrJNI.BandwidthMeter_push(cPtr, this, chunkIndex, timestampMs, isLast);
  }

}
