/*
 * Describes one format by bitrate, width and height, stored in a native record with a getter and
 * setter per field. A Format made with the public constructor owns its record. One returned by
 * State.getMaxDesiredFormat is built with ownership false, so its delete only zeroes the handle.
 */
package com.branovex.abr.gen;

public class Format {
  private transient long cPtr;
  protected transient boolean cMemOwn;

  protected Format(long cPtr, boolean cMemoryOwn) {
    cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public Format() {
    this(abrJNI.new_Format(), true);
  }

  protected static long getCPtr(Format obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * When cMemOwn is false only the handle is zeroed, which is the case for formats obtained from
   * State.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        abrJNI.delete_Format(cPtr);
      }
      cPtr = 0;
    }
  }

  public long getBitrate() {
    return abrJNI.Format_bitrate_get(cPtr, this);
  }

  public long getHeight() {
    return abrJNI.Format_height_get(cPtr, this);
  }

  public long getWidth() {
    return abrJNI.Format_width_get(cPtr, this);
  }

  public void setBitrate(long value) {
    abrJNI.Format_bitrate_set(cPtr, this, value);
  }

  protected void finalize() {
    delete();
  }

  public void setHeight(long value) {
    abrJNI.Format_height_set(cPtr, this, value);
  }

  public void setWidth(long value) {
    abrJNI.Format_width_set(cPtr, this, value);
  }

}
