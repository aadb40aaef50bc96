/*
 * Extends BandwidthMeter with a second handle for the derived native object. The constructor
 * converts the derived handle to a base handle and gives that to the superclass. Every override,
 * along with the percentile getters and setters, goes through the derived handle. The public
 * constructor builds the meter from a Configuration and owns it.
 */
package com.branovex.abr.gen;

public class DefaultBandwidthMeter extends BandwidthMeter {
  /**
   * Handle of the derived native object, used by every method here; the superclass keeps the
   * upcast handle.
   */
  private transient long derivedPtr;

  protected DefaultBandwidthMeter(long cPtr, boolean cMemoryOwn) {
    // The upcast happens before super so that BandwidthMeter.getCPtr, which CommonAbr uses,
    // returns a handle to the base part of this same object.
    super(abrJNI.DefaultBandwidthMeter_SWIGUpcast(cPtr), cMemoryOwn);
    derivedPtr = cPtr;
  }

  public DefaultBandwidthMeter(Configuration config) {
    this(abrJNI.new_DefaultBandwidthMeter(Configuration.getCPtr(config), config), true);
  }

  /**
   * Returns the derived handle rather than the base one; a null meter gives 0.
   */
  protected static long getDefaultCPtr(DefaultBandwidthMeter obj) {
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
        abrJNI.delete_DefaultBandwidthMeter(derivedPtr);
      }
      derivedPtr = 0;
    }
    super.delete();
  }

  @Override
  public long getAverageBps() {
    return abrJNI.DefaultBandwidthMeter_getAverageBps(derivedPtr, this);
  }

  @Override
  public long getBytesSampled() {
    return abrJNI.DefaultBandwidthMeter_getBytesSampled(derivedPtr, this);
  }

  @Override
  public BitrateInfo getEstimateBitrateInfo() {
    // The new BitrateInfo owns the returned record.
    return new BitrateInfo(abrJNI.DefaultBandwidthMeter_getEstimateBitrateInfo(derivedPtr, this), true);
  }

  @Override
  public long getEstimateBps() {
    return abrJNI.DefaultBandwidthMeter_getEstimateBps(derivedPtr, this);
  }

  @Override
  public long getLastBitrate() {
    return abrJNI.DefaultBandwidthMeter_getLastBitrate(derivedPtr, this);
  }

  @Override
  public long getSampleAverage() {
    return abrJNI.DefaultBandwidthMeter_getSampleAverage(derivedPtr, this);
  }

  @Override
  public void push(long chunkIndex, long timestampMs, boolean isLast) {
    abrJNI.DefaultBandwidthMeter_push(derivedPtr, this, chunkIndex, timestampMs, isLast);
  }

  public int getPercentileWeight() {
    return abrJNI.DefaultBandwidthMeter_getPercentileWeight(derivedPtr, this);
  }

  public float getSlidingPercentile() {
    return abrJNI.DefaultBandwidthMeter_getSlidingPercentile(derivedPtr, this);
  }

  /**
   * Goes through the derived handle; the base class has no such setting.
   */
  public void setPercentileWeight(int percentileWeight) {
    abrJNI.DefaultBandwidthMeter_setPercentileWeight(derivedPtr, this, percentileWeight);
  }

  public void setSlidingPercentile(float slidingPercentile) {
    abrJNI.DefaultBandwidthMeter_setSlidingPercentile(derivedPtr, this, slidingPercentile);
  }

}
