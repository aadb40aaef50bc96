/*
 * Wraps a native weighted moving estimator. sample passes a value and its weight, and getEstimate
 * returns the current estimate as a long. Both public constructors create a native object that the
 * wrapper owns; the no-argument form passes no error bound.
 */
package com.branovex.abr.gen;

public class Ewma {
  private transient long cPtr;
  protected transient boolean cMemOwn;

  protected Ewma(long cPtr, boolean cMemoryOwn) {
    cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public Ewma(double maxOneSigmaError) {
    // The error bound is sent as given to the native constructor.
    this(abrJNI.new_Ewma__SWIG_0(maxOneSigmaError), true);
  }

  public Ewma() {
    this(abrJNI.new_Ewma__SWIG_1(), true);
  }

  protected static long getCPtr(Ewma obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Frees once, with the same flag-then-zero order as the other wrappers.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        abrJNI.delete_Ewma(cPtr);
      }
      cPtr = 0;
    }
  }

  public long getEstimate() {
    return abrJNI.Ewma_getEstimate(cPtr, this);
  }

  public void sample(double value, double weight) {
    abrJNI.Ewma_sample(cPtr, this, value, weight);
  }

  protected void finalize() {
    delete();
  }

}
