/*
 * Holds one evaluation's inputs and outputs in a native record that CommonAbr.evaluate and
 * abortDownload read by handle. Callers set timing, buffer, playback, seek and format fields
 * through setters and read fields back through getters, among them the trigger reason and
 * counters. Formats are passed in one by one through addFormat, and clearFormats and clear are
 * forwarded without arguments. Statistics can be read as a whole, as a count, as a key per index
 * or as a value per key. The public constructor owns the record, and delete or finalize frees it
 * once.
 */
package com.branovex.abr.gen;

public class State {
  private transient long cPtr;
  protected transient boolean cMemOwn;

  protected State(long cPtr, boolean cMemoryOwn) {
    cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public State() {
    // Creates a new native record that this wrapper owns.
    this(abrJNI.new_State(), true);
  }

  protected static long getCPtr(State obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public int getPreviousBitrateIdx() {
    return abrJNI.State_previousBitrateIdx_get(cPtr, this);
  }

  public int getQualitySwitchCount() {
    return abrJNI.State_qualitySwitchCount_get(cPtr, this);
  }

  public long getSafeBufferSizeMs() {
    return abrJNI.State_safeBufferSizeMs_get(cPtr, this);
  }

  public long getSeekRangeEndMs() {
    return abrJNI.State_seekRangeEndMs_get(cPtr, this);
  }

  public Statistics getStatistics() {
    // Wrapped with ownership true, but Statistics holds only the handle and has no delete, so
    // nothing is released through the returned object.
    return new Statistics(abrJNI.State_statistics_get(cPtr, this), true);
  }

  public long getStatisticsCount() {
    return abrJNI.State_getStatisticsCount(cPtr, this);
  }

  /**
   * Takes a numeric index. getStatisticsCount gives the count and getStatisticsValue takes a key
   * string.
   */
  public String getStatisticsKey(long index) {
    return abrJNI.State_getStatisticsKey(cPtr, this, index);
  }

  public StatisticsKeys getStatisticsKeys() {
    // The returned StatisticsKeys holds only the handle.
    return new StatisticsKeys(abrJNI.State_getStatisticsKeys(cPtr, this), true);
  }

  public double getStatisticsValue(String key) {
    return abrJNI.State_getStatisticsValue(cPtr, this, key);
  }

  public String getTriggerReason() {
    return abrJNI.State_triggerReason_get(cPtr, this);
  }

  public void putChunkStats(long chunkIndex) {
    // Only the chunk index is sent; whatever is recorded is gathered on the native side.
    abrJNI.State_putChunkStats(cPtr, this, chunkIndex);
  }

  public void setAbortedDownloadCount(int abortedDownloadCount) {
    abrJNI.State_abortedDownloadCount_set(cPtr, this, abortedDownloadCount);
  }

  public void setChunkLengthMs(long chunkLengthMs) {
    abrJNI.State_chunkLengthMs_set(cPtr, this, chunkLengthMs);
  }

  public void setChunkSizeBytes(ChunkSize chunkSizeBytes) {
    // Only the handle is sent, so a null ChunkSize sets handle 0.
    abrJNI.State_chunkSizeBytes_set(cPtr, this, ChunkSize.getCPtr(chunkSizeBytes));
  }

  public void setCurrentBitrateIdx(int currentBitrateIdx) {
    abrJNI.State_currentBitrateIdx_set(cPtr, this, currentBitrateIdx);
  }

  /**
   * This field is a double without a unit suffix and is separate from the millisecond buffer field
   * set below; setting one does not set the other here.
   */
  public void setCurrentBufferSize(double currentBufferSize) {
    abrJNI.State_currentBufferSize_set(cPtr, this, currentBufferSize);
  }

  public void setCurrentBufferSizeMs(long currentBufferSizeMs) {
    abrJNI.State_currentBufferSizeMs_set(cPtr, this, currentBufferSizeMs);
  }

  public void setDownloadTimeFactor(double downloadTimeFactor) {
    abrJNI.State_downloadTimeFactor_set(cPtr, this, downloadTimeFactor);
  }

  public void setDurationMs(long durationMs) {
    abrJNI.State_durationMs_set(cPtr, this, durationMs);
  }

  public void setEvaluationCounter(long evaluationCounter) {
    abrJNI.State_evaluationCounter_set(cPtr, this, evaluationCounter);
  }

  public void setFormats(FormatList formats) {
    // Only the list handle is sent; a null list sends 0.
    abrJNI.State_formats_set(cPtr, this, FormatList.getCPtr(formats));
  }

  public void setPlaying(boolean isPlaying) {
    abrJNI.State_isPlaying_set(cPtr, this, isPlaying);
  }

  public void setSeeking(boolean isSeeking) {
    abrJNI.State_isSeeking_set(cPtr, this, isSeeking);
  }

  public void setLastBufferSizeMs(long lastBufferSizeMs) {
    abrJNI.State_lastBufferSizeMs_set(cPtr, this, lastBufferSizeMs);
  }

  public void setLastSegmentDownloadMs(long lastSegmentDownloadMs) {
    abrJNI.State_lastSegmentDownloadMs_set(cPtr, this, lastSegmentDownloadMs);
  }

  public void setLoadDelayMs(long loadDelayMs) {
    abrJNI.State_loadDelayMs_set(cPtr, this, loadDelayMs);
  }

  public void addFormat(Format format) {
    // The format goes as handle plus wrapper, and a null format becomes handle 0.
    abrJNI.State_addFormat(cPtr, this, Format.getCPtr(format), format);
  }

  public void setMaxBufferSize(int maxBufferSize) {
    abrJNI.State_maxBufferSize_set(cPtr, this, maxBufferSize);
  }

  public void clear() {
    // Takes no arguments; what it resets is decided natively.
    abrJNI.State_clear(cPtr, this);
  }

  public void setMaxBufferSizeMs(long maxBufferSizeMs) {
    abrJNI.State_maxBufferSizeMs_set(cPtr, this, maxBufferSizeMs);
  }

  public void clearFormats() {
    abrJNI.State_clearFormats(cPtr, this);
  }

  public void setMaxDesiredFormat(Format maxDesiredFormat) {
    // Sent as handle plus wrapper; null gives 0.
    abrJNI.State_maxDesiredFormat_set(cPtr, this, Format.getCPtr(maxDesiredFormat), maxDesiredFormat);
  }

  /**
   * cMemOwn is cleared before the native delete and the handle is zeroed after, so later calls,
   * including finalize, do nothing.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        abrJNI.delete_State(cPtr);
      }
      cPtr = 0;
    }
  }

  public void setNowMs(long nowMs) {
    abrJNI.State_nowMs_set(cPtr, this, nowMs);
  }

  public int getAbortedDownloadCount() {
    return abrJNI.State_abortedDownloadCount_get(cPtr, this);
  }

  public void setPlaybackSpeed(double playbackSpeed) {
    abrJNI.State_playbackSpeed_set(cPtr, this, playbackSpeed);
  }

  public void setPlayheadMs(long playheadMs) {
    abrJNI.State_playheadMs_set(cPtr, this, playheadMs);
  }

  protected void finalize() {
    delete();
  }

  public long getChunkLengthMs() {
    return abrJNI.State_chunkLengthMs_get(cPtr, this);
  }

  public void setPreviousBitrateIdx(int previousBitrateIdx) {
    abrJNI.State_previousBitrateIdx_set(cPtr, this, previousBitrateIdx);
  }

  public ChunkSize getChunkSizeBytes() {
    // Wrapped with ownership true, but ChunkSize holds only the handle and frees nothing.
    return new ChunkSize(abrJNI.State_chunkSizeBytes_get(cPtr, this), true);
  }

  public void setQualitySwitchCount(int qualitySwitchCount) {
    abrJNI.State_qualitySwitchCount_set(cPtr, this, qualitySwitchCount);
  }

  public int getCurrentBitrateIdx() {
    return abrJNI.State_currentBitrateIdx_get(cPtr, this);
  }

  public void setSafeBufferSizeMs(long safeBufferSizeMs) {
    abrJNI.State_safeBufferSizeMs_set(cPtr, this, safeBufferSizeMs);
  }

  public double getCurrentBufferSize() {
    return abrJNI.State_currentBufferSize_get(cPtr, this);
  }

  public void setSeekRangeEndMs(long seekRangeEndMs) {
    abrJNI.State_seekRangeEndMs_set(cPtr, this, seekRangeEndMs);
  }

  public long getCurrentBufferSizeMs() {
    return abrJNI.State_currentBufferSizeMs_get(cPtr, this);
  }

  public void setStatistics(Statistics statistics) {
    // Only the statistics handle is sent; null gives 0.
    abrJNI.State_statistics_set(cPtr, this, Statistics.getCPtr(statistics));
  }

  public double getDownloadTimeFactor() {
    return abrJNI.State_downloadTimeFactor_get(cPtr, this);
  }

  public void setTriggerReason(String triggerReason) {
    abrJNI.State_triggerReason_set(cPtr, this, triggerReason);
  }

  public long getDurationMs() {
    return abrJNI.State_durationMs_get(cPtr, this);
  }

  public long getEvaluationCounter() {
    return abrJNI.State_evaluationCounter_get(cPtr, this);
  }

  public FormatList getFormats() {
    // The local cPtr shadows the field, hence this.cPtr for the call. A zero result is returned as
    // null, and anything else is wrapped with ownership false so the list is never freed from
    // here.
    long cPtr = abrJNI.State_formats_get(this.cPtr, this);
    return (cPtr == 0) ? null : new FormatList(cPtr, false);
  }

  public boolean isPlaying() {
    return abrJNI.State_isPlaying_get(cPtr, this);
  }

  public boolean isSeeking() {
    return abrJNI.State_isSeeking_get(cPtr, this);
  }

  public long getLastBufferSizeMs() {
    return abrJNI.State_lastBufferSizeMs_get(cPtr, this);
  }

  public long getLastSegmentDownloadMs() {
    return abrJNI.State_lastSegmentDownloadMs_get(cPtr, this);
  }

  public long getLoadDelayMs() {
    return abrJNI.State_loadDelayMs_get(cPtr, this);
  }

  public int getMaxBufferSize() {
    return abrJNI.State_maxBufferSize_get(cPtr, this);
  }

  public long getMaxBufferSizeMs() {
    return abrJNI.State_maxBufferSizeMs_get(cPtr, this);
  }

  public Format getMaxDesiredFormat() {
    long cPtr = abrJNI.State_maxDesiredFormat_get(this.cPtr, this);
    // Same pattern: zero gives null, and any other handle becomes a Format that does not own its
    // record, so its delete or finalize only zeroes the handle.
    return (cPtr == 0) ? null : new Format(cPtr, false);
  }

  public long getNowMs() {
    return abrJNI.State_nowMs_get(cPtr, this);
  }

  public double getPlaybackSpeed() {
    return abrJNI.State_playbackSpeed_get(cPtr, this);
  }

  public long getPlayheadMs() {
    return abrJNI.State_playheadMs_get(cPtr, this);
  }

}
