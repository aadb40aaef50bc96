/*
 * Holds a native record with a bitrate and a default flag behind a handle. The public constructor
 * creates a new record and owns it, while wrappers built from a returned handle own it according
 * to the flag they get. delete or finalize frees an owned record once.
 */
package com.branovex.abr.gen;

public class BitrateInfo {
  private transient long cPtr;
  protected transient boolean cMemOwn;

  protected BitrateInfo(long cPtr, boolean cMemoryOwn) {
    cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public BitrateInfo(boolean valid, long bitrate) {
    // Passes true so this wrapper is the one that frees the new record.
    this(abrJNI.new_BitrateInfo(valid, bitrate), true);
  }

  protected static long getCPtr(BitrateInfo obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        abrJNI.delete_BitrateInfo(cPtr);
      }
      cPtr = 0;
    }
  }

  public long getBitrate() {
    return abrJNI.BitrateInfo_bitrate_get(cPtr, this);
  }

  public boolean isDefault() {
    return abrJNI.BitrateInfo_isDefault_get(cPtr, this);
  }

  protected void finalize() {
    delete();
  }

}
