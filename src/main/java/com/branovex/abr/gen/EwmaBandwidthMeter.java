/*
 * Uses the same two-handle layout as DefaultBandwidthMeter for a different native meter built from
 * a Configuration. The superclass holds the upcast handle that CommonAbr receives, and each
 * override calls abrJNI with the derived handle. It adds no settings of its own.
 */
package com.branovex.abr.gen;

public class EwmaBandwidthMeter extends BandwidthMeter {
  /**
   * Derived handle; all overrides here use it instead of the superclass handle.
   */
  private transient long derivedPtr;

  protected EwmaBandwidthMeter(long cPtr, boolean cMemoryOwn) {
    // The base handle is computed before super stores it, so both handles refer to one native
    // object.
    super(abrJNI.EwmaBandwidthMeter_SWIGUpcast(cPtr), cMemoryOwn);
    derivedPtr = cPtr;
  }

  public EwmaBandwidthMeter(Configuration config) {
    this(abrJNI.new_EwmaBandwidthMeter(Configuration.getCPtr(config), config), true);
  }

  /**
   * A null meter gives 0.
   */
  protected static long getEwmaCPtr(EwmaBandwidthMeter obj) {
    return (obj == null) ? 0 : obj.derivedPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (derivedPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        abrJNI.delete_EwmaBandwidthMeter(derivedPtr);
      }
      derivedPtr = 0;
    }
    super.delete();
  }

  @Override
  public long getAverageBps() {
    return abrJNI.EwmaBandwidthMeter_getAverageBps(derivedPtr, this);
  }

  @Override
  public long getBytesSampled() {
    return abrJNI.EwmaBandwidthMeter_getBytesSampled(derivedPtr, this);
  }

  @Override
  public BitrateInfo getEstimateBitrateInfo() {
    // The returned record is owned by the new BitrateInfo.
    return new BitrateInfo(abrJNI.EwmaBandwidthMeter_getEstimateBitrateInfo(derivedPtr, this), true);
  }

  @Override
  public long getEstimateBps() {
    return abrJNI.EwmaBandwidthMeter_getEstimateBps(derivedPtr, this);
  }

  @Override
  public long getLastBitrate() {
    return abrJNI.EwmaBandwidthMeter_getLastBitrate(derivedPtr, this);
  }

  @Override
  public long getSampleAverage() {
    return abrJNI.EwmaBandwidthMeter_getSampleAverage(derivedPtr, this);
  }

  @Override
  public void push(long chunkIndex, long timestampMs, boolean isLast) {
    abrJNI.EwmaBandwidthMeter_push(derivedPtr, this, chunkIndex, timestampMs, isLast);
  }

}
