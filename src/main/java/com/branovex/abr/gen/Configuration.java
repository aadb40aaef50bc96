/*
 * Keeps string settings in a native object. put stores a string under a key, and each getter sends
 * a key and a caller-supplied default to abrJNI, which returns the value as a string, boolean,
 * double or int. Instances are passed by handle to CommonAbr.create and to the meter constructors.
 */
package com.branovex.abr.gen;

public class Configuration {
  private transient long cPtr;
  protected transient boolean cMemOwn;

  protected Configuration(long cPtr, boolean cMemoryOwn) {
    cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  /**
   * Creates a new native object that this wrapper owns.
   */
  public Configuration() {
    this(abrJNI.new_Configuration(), true);
  }

  protected static long getCPtr(Configuration obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        abrJNI.delete_Configuration(cPtr);
      }
      cPtr = 0;
    }
  }

  public String get(String key, String defaultValue) {
    return abrJNI.Configuration_get(cPtr, this, key, defaultValue);
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return abrJNI.Configuration_getBoolean(cPtr, this, key, defaultValue);
  }

  public double getDouble(String key, double defaultValue) {
    return abrJNI.Configuration_getDouble(cPtr, this, key, defaultValue);
  }

  /**
   * Despite the name, both the default and the result are Java ints.
   */
  public int getLong(String key, int defaultValue) {
    return abrJNI.Configuration_getLong(cPtr, this, key, defaultValue);
  }

  protected void finalize() {
    delete();
  }

  public void put(String key, String value) {
    abrJNI.Configuration_put(cPtr, this, key, value);
  }

}
