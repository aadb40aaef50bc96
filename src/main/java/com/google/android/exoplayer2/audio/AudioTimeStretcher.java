/*
 * Changes the speed and pitch of interleaved 16-bit PCM. queueInput appends frames to inputBuffer
 * and calls processPending, which time-stretches by speed/pitch with pitch-synchronous overlap-add
 * and then linearly resamples by rateScale*pitch into outputBuffer, which readOutput drains. Each
 * stretch step finds a pitch period with an average-magnitude-difference search over one window,
 * first coarse on an averaged copy and then refined, and shouldReuseLastPeriod may keep the
 * previous period. skipFrames, the resampler counters and the period history carry over between
 * calls, so input must be queued in stream order. queueEndOfStream pads with silence, processes
 * and trims the excess; reset zeroes the counters but keeps the buffers.
 */
package com.google.android.exoplayer2.audio;

import java.nio.ShortBuffer;
import java.util.Arrays;

final class AudioTimeStretcher {
  private static final int MIN_PITCH_HZ = 65;
  private static final int MAX_PITCH_HZ = 400;
  private static final int FAST_PITCH_THRESHOLD_HZ = 4000;
  private static final int HALF_PERIOD_FACTOR = 2;
  private final int sampleRate;
  private final int channelCount;
  private final float speed;
  private final float pitch;
  private final float rateScale;
  private final int minPeriod;
  private final int maxPeriod;
  private final int windowSize;
  /**
   * Holds one value per frame after decimate averages channels (and frames); sized windowSize so
   * that a factor-1 pass fits.
   */
  private final short[] decimatedBuffer;
  private short[] inputBuffer;
  private int pendingInputFrames;
  private short[] outputBuffer;
  private int outputFrames;
  /**
   * Stretched frames waiting to be resampled; after each resample pass only the last frame stays,
   * and the next pass interpolates from it.
   */
  private short[] intermediateBuffer;
  private int intermediateFrames;
  /**
   * Resampler phase: counts input frames consumed and wraps to zero at inputRate; inputPosition
   * counts output frames emitted within the same cycle and must equal outputRate at the wrap.
   */
  private int outputPhase;
  private int inputPosition;
  /**
   * Frames still to copy through unchanged before the next period search; set by overlapAddSlow
   * and overlapAddFast, drained by drainSkipFrames.
   */
  private int skipFrames;

  /**
   * Period measured by the previous findPitchPeriod call, which is not always the one it returned;
   * previousPeriod holds that call's bestAmdf.
   */
  private int lastPeriod;
  private int previousPeriod;
  private int bestAmdf;
  private int worstAmdf;

  public AudioTimeStretcher(
      int sampleRate, int channelCount, float speed, float pitch, int targetSampleRate) {
    this.sampleRate = sampleRate;
    this.channelCount = channelCount;
    this.speed = speed;
    this.pitch = pitch;
    // Values below 1 raise the output rate; e.g. 44100 in and a 48000 target give about 0.919.
    rateScale = (float) sampleRate / targetSampleRate;
    // At 44100 Hz this gives periods of 110..678 frames and a 1356-frame window, enough for the
    // AMDF to compare two spans of the longest period.
    minPeriod = sampleRate / MAX_PITCH_HZ;
    maxPeriod = sampleRate / MIN_PITCH_HZ;
    windowSize = maxPeriod * HALF_PERIOD_FACTOR;
    decimatedBuffer = new short[windowSize];
    inputBuffer = new short[windowSize * channelCount];
    outputBuffer = new short[windowSize * channelCount];
    intermediateBuffer = new short[windowSize * channelCount];
  }

  /**
   * Resamples only the frames appended to outputBuffer since originalOutputFrames: they move to
   * intermediateBuffer and the interpolated frames are appended back.
   */
  private void resample(float rateScale, int originalOutputFrames) {
    if (outputFrames == originalOutputFrames) {
      return;
    }

    int inputRate = sampleRate;
    // E.g. sampleRate 44100, pitch 1 and a 48000 target give outputRate 48000; the loop below
    // halves both to 12000 and 11025, which keeps the products in the phase test within int range.
    int outputRate = (int) (sampleRate / rateScale);
    // Roll inputRate and outputRate down by a common factor, if possible.
    while ((outputRate > 1 << 14) || (inputRate > 1 << 14)) {
      outputRate /= 2;
      inputRate /= 2;
    }

    moveToIntermediate(originalOutputFrames);

    // Stops one frame short because interpolateSample reads frame i + 1.
    for (int i = 0; i < intermediateFrames - 1; i++) {
      // Emits output frames while the next output instant lies before input frame i + 1. With
      // rates 12000/11025, input frame 0 yields outputs 0 and 1, and frame 1 yields output 2.
      while ((outputPhase + 1) * outputRate > inputPosition * inputRate) {
        outputBuffer = ensureCapacity(outputBuffer, outputFrames, 1);
        for (int j = 0; j < channelCount; j++) {
          outputBuffer[outputFrames * channelCount + j] =
              interpolateSample(intermediateBuffer, i * channelCount + j, inputRate, outputRate);
        }
        inputPosition++;
        outputFrames++;
      }
      outputPhase++;
      // After inputRate input frames, exactly outputRate output frames have been emitted, so both
      // counters restart at zero.
      if (outputPhase == inputRate) {
        outputPhase = 0;
        com.google.android.exoplayer2.util.Assertions.checkState(inputPosition == outputRate);
        inputPosition = 0;
      }
    }

    // Keeps the last frame as the left neighbour for the next pass.
    discardIntermediate(intermediateFrames - 1);
  }

  /**
   * Consumes whole windows from inputBuffer; with fewer than windowSize pending frames nothing
   * happens and the input waits for more.
   */
  private void stretchInput(float speed) {
    if (pendingInputFrames < windowSize) {
      return;
    }

    int position = 0;
    do {
      int skipChange;
      // Frames owed by the previous overlap-add step are copied through before another period
      // search.
      if (skipFrames > 0) {
        skipChange = drainSkipFrames(position);
      } else {
        int period = findPitchPeriod(inputBuffer, position);
        if (speed > 1.0) {
          // Besides the ramp frames one more period is dropped, so the input advances by
          // rampDownFrames + period.
          skipChange = overlapAddFast(inputBuffer, position, speed, period) + period;
        } else {
          skipChange = overlapAddSlow(inputBuffer, position, speed, period);
        }
      }
      position += skipChange;
    } while (position + windowSize <= pendingInputFrames);

    discardInput(position);
  }

  private int drainSkipFrames(int position) {
    // Capped at windowSize, which the loop guarantees is still pending past position.
    int skip = Math.min(windowSize, skipFrames);
    appendSamples(inputBuffer, position, skip);
    skipFrames -= skip;
    return skip;
  }

  private void appendSamples(short[] samples, int position, int frameCount) {
    // Resize the capacity of outputBuffer to ensure that it can hold the new samples without
    // discarding any existing samples. The size is expanded by a factor of 1.5x.
    outputBuffer = ensureCapacity(outputBuffer, outputFrames, frameCount);
    System.arraycopy(
        samples,
        position * channelCount,
        outputBuffer,
        outputFrames * channelCount,
        channelCount * frameCount);
    outputFrames += frameCount;
  }

  /**
   * Averages each run of decimationFactor frames across all channels into one value, giving
   * windowSize / decimationFactor entries; e.g. stereo with factor 11 sums 22 samples per entry.
   * With factor 1 it only averages the channels.
   */
  private void decimate(short[] samples, int position, int decimationFactor) {
    int outputLength = windowSize / decimationFactor;
    int stride = decimationFactor * channelCount;
    int inputOffset = position * channelCount;
    for (int i = 0; i < outputLength; i++) {
      int sum = 0;
      for (int j = 0; j < stride; j++) {
        sum += samples[i * stride + inputOffset + j];
      }
      int average = sum / stride;
      decimatedBuffer[i] = (short) average;
    }
  }

  /**
   * Returns items unchanged when frameCount + additionalFrames fit, otherwise a larger copy, so
   * callers must store the result. E.g. a 1356-frame capacity holding 1300 frames and needing 100
   * more grows to 1356 + 678 + 100 = 2134 frames.
   */
  private short[] ensureCapacity(short[] items, int frameCount, int additionalFrames) {
    int newSize = items.length / channelCount; // Previous size in frames.
    if (frameCount + additionalFrames <= newSize) {
      return items;
    }
    newSize += (newSize >> 1) + additionalFrames;
    return Arrays.copyOf(items, newSize * channelCount);
  }

  /**
   * Returns the period to use at position and updates the AMDF history. At 44100 Hz the factor is
   * 11 and the coarse search spans 10..61 on the averaged copy; a coarse best of 20 becomes 220
   * and is refined over 176..264.
   */
  private int findPitchPeriod(short[] samples, int position) {
    int decimationFactor = sampleRate > FAST_PITCH_THRESHOLD_HZ ? sampleRate / FAST_PITCH_THRESHOLD_HZ : 1;
    int period;
    if (channelCount == 1 && decimationFactor == 1) {
      period = findBestPeriod(samples, position, minPeriod, maxPeriod);
    } else {
      decimate(samples, position, decimationFactor);
      int multipliedPeriod = findBestPeriod(
          decimatedBuffer, 0, minPeriod / decimationFactor, maxPeriod / decimationFactor);

      // The coarse result is only accurate to decimationFactor frames, so it is scaled back up and
      // refined within four factors either side, clamped to the full range.
      if (decimationFactor != 1) {
        multipliedPeriod *= decimationFactor;
        int minPeriod = multipliedPeriod - (decimationFactor * 4);
        int maxPeriod = multipliedPeriod + (decimationFactor * 4);
        if (minPeriod < this.minPeriod) {
          minPeriod = this.minPeriod;
        }
        if (maxPeriod > this.maxPeriod) {
          maxPeriod = this.maxPeriod;
        }
        // Mono refines on the raw samples; multichannel input is first channel-averaged at factor
        // 1, because findBestPeriod treats consecutive entries as consecutive frames.
        if (channelCount == 1) {
          period =
              findBestPeriod(samples, position, minPeriod, maxPeriod);
        } else {
          decimate(samples, position, 1);
          period =
              findBestPeriod(
                  decimatedBuffer, 0, minPeriod, maxPeriod);
        }
      } else {
        period = multipliedPeriod;
      }
    }

    // Uses the bestAmdf and worstAmdf set by the last findBestPeriod call above.
    int chosenPeriod = shouldReuseLastPeriod(bestAmdf, worstAmdf) ? lastPeriod : period;

    // Both are updated even when the old period is reused, so the next comparison is against this
    // search.
    previousPeriod = bestAmdf;
    lastPeriod = period;
    return chosenPeriod;
  }

  /**
   * Picks the lag with the smallest average per-frame difference between a span and the span one
   * lag later, and records the best and worst averages in bestAmdf and worstAmdf.
   */
  private int findBestPeriod(short[] samples, int position, int minPeriod, int maxPeriod) {
    int bestPeriod = 0;
    int worstPeriod = 255;
    int minDiff = 1;
    int maxDiff = 0;
    position *= channelCount;
    for (int period = minPeriod; period <= maxPeriod; period++) {
      int diff = 0;
      for (int i = 0; i < period; i++) {
        diff += Math.abs(samples[position + i] - samples[position + period + i]);
      }
      // Compares diff/period with minDiff/bestPeriod by cross-multiplying. bestPeriod starts at 0,
      // so the first candidate is taken whenever minPeriod is positive, and ties keep the shorter
      // lag.
      if (diff * bestPeriod < minDiff * period) {
        minDiff = diff;
        bestPeriod = period;
      }
      // Same test for the largest average; worstPeriod starts at 255 with maxDiff 0, so it changes
      // only once some diff is positive.
      if (diff * worstPeriod > maxDiff * period) {
        maxDiff = diff;
        worstPeriod = period;
      }
    }
    // Integer division; e.g. minDiff 2200 at period 220 gives bestAmdf 10.
    bestAmdf = minDiff / bestPeriod;
    worstAmdf = maxDiff / worstPeriod;

    return bestPeriod;
  }

  /**
   * Lengthens audio (speed below 1): copies one period, then appends a crossfade, emitting period
   * + unchangedFrames frames while the input advances by unchangedFrames. E.g. speed 0.75 with
   * period 100 sets skipFrames to 200 and emits 200 frames for 100 in; the 200 skipped frames are
   * then copied, so 300 in gives 400 out.
   */
  private int overlapAddSlow(short[] samples, int position, float speed, int period) {
    int unchangedFrames;
    int rampDownFrames;
    int rampUpFrames = period;
    if (speed < 0.5f) {
      // Below half speed no frames are skipped; e.g. speed 0.4 with period 100 gives 66 unchanged
      // frames, so 166 frames come out for 66 in.
      unchangedFrames = (int) ((period * speed) / (1.0f - speed));
      rampDownFrames = rampUpFrames + unchangedFrames;
    } else {
      skipFrames = (int) ((period * (2.0f * speed - 1.0f)) / (1.0f - speed));
      unchangedFrames = period;
      rampDownFrames = rampUpFrames + unchangedFrames;
    }
    outputBuffer = ensureCapacity(outputBuffer, outputFrames, rampDownFrames);
    System.arraycopy(
        samples,
        position * channelCount,
        outputBuffer,
        outputFrames * channelCount,
        channelCount * period);
    // Crossfades unchangedFrames frames from the next period (fading out) into the current one
    // (fading in), placed right after the copied period.
    overlapAdd(
        unchangedFrames,
        channelCount,
        outputBuffer,
        outputFrames + rampUpFrames,
        samples,
        position + period,
        samples,
        position);
    outputFrames += rampDownFrames;
    return unchangedFrames;
  }

  /**
   * The output instant lies ratio units before the next input frame, where input frames are
   * outputSampleRateHz units apart, so part1 gets weight ratio / outputSampleRateHz and part2 gets
   * the rest.
   */
  private short interpolateSample(
      short[] frames, int position, int inputSampleRateHz, int outputSampleRateHz) {
    short part1 = frames[position];
    short part2 = frames[position + channelCount];
    int ratio = inputPosition * inputSampleRateHz;
    int ratio1 = (outputPhase + 1) * outputSampleRateHz;
    ratio = ratio1 - ratio;
    ratio1 -= outputPhase * outputSampleRateHz; // same as outputSampleRateHz
    return (short) ((part1 * ratio + part2 * (ratio1 - ratio))
        / ratio1);
  }

  /**
   * Moves output frames from frameNumber onward to the end of intermediateBuffer and truncates
   * outputFrames to frameNumber.
   */
  private void moveToIntermediate(int frameNumber) {
    int frameCount = outputFrames - frameNumber;
    intermediateBuffer = ensureCapacity(intermediateBuffer, intermediateFrames, frameCount);
    System.arraycopy(
        outputBuffer,
        frameNumber * channelCount,
        intermediateBuffer,
        intermediateFrames * channelCount,
        channelCount * frameCount);
    outputFrames = frameNumber;
    intermediateFrames += frameCount;
  }

  /**
   * Positions are in frames; stepping by channelCount stays on one channel. With overlap 0 nothing
   * is written.
   */
  private static void overlapAdd(
      int overlap,
      int channelCount,
      short[] destination,
      int destinationPosition,
      short[] source1,
      int position1,
      short[] source2,
      int position2) {
    for (int channel = 0; channel < channelCount; channel++) {
      int position1Temp = position1 * channelCount + channel;
      int position2Temp = position2 * channelCount + channel;
      int destinationPositionTemp = destinationPosition * channelCount + channel;
      for (int i = 0; i < overlap; i++) {
        // This loop calculates the output as a weighted sum of sample1 and sample2.
        // The weight for each sample changes linearly from 1 (when sample1 is
        // sampled exclusively) to 0 (when sample2 is sampled exclusively).
        int weight1 = overlap - i;
        int weight2 = i;
        destination[destinationPositionTemp] =
            (short)
                ((source1[position1Temp] * weight1 + source2[position2Temp] * weight2)
                    / overlap);
        destinationPositionTemp += channelCount;
        position1Temp += channelCount;
        position2Temp += channelCount;
      }
    }
  }

  // Reuses the last period when the current match is clearly weaker than the previous one.
  private boolean shouldReuseLastPeriod(int bestAmdf, int worstAmdf) {
    if (bestAmdf == 0 || lastPeriod == 0) {
      return false;
    }
    if (worstAmdf > bestAmdf * 3) {
      return false;
    }
    // Reuses the period when bestAmdf exceeds 1.5 times previousPeriod (the prior bestAmdf). E.g.
    // 16 against 10 with worstAmdf 40: 40 > 48 fails, 32 > 30 holds, so the last period is kept.
    if (bestAmdf * HALF_PERIOD_FACTOR > previousPeriod * (HALF_PERIOD_FACTOR + 1)) {
      return true;
    }
    return false;
  }

  /**
   * Order matters: stretching appends to outputBuffer first, and resample then converts only the
   * frames added after lastOutputFrames.
   */
  private void processPending() {
    int lastOutputFrames = outputFrames;
    float rate = speed / pitch;
    float resampleRate = rateScale * pitch;
    // Within 0.001% of 1 the stretcher is bypassed and all pending input is copied through.
    if (rate > 1.00001 || rate < 0.99999) {
      stretchInput(rate);
    } else {
      appendSamples(inputBuffer, 0, pendingInputFrames);
      pendingInputFrames = 0;
    }

    // Exact float comparison, so any deviation from 1 causes resampling.
    if (resampleRate != 1.0f) {
      resample(resampleRate, lastOutputFrames);
    }
  }

  /**
   * Drops the first frames of intermediateBuffer and shifts the rest to the front.
   */
  private void discardIntermediate(int frames) {
    if (frames == 0) {
      return;
    }
    System.arraycopy(
        intermediateBuffer,
        frames * channelCount,
        intermediateBuffer,
        0,
        channelCount * (intermediateFrames - frames));
    intermediateFrames -= frames;
  }

  /**
   * Drops consumed frames from the front of inputBuffer.
   */
  private void discardInput(int frames) {
    int newPendingInputFrames = pendingInputFrames - frames;
    System.arraycopy(
        inputBuffer,
        frames * channelCount,
        inputBuffer,
        0,
        channelCount * newPendingInputFrames);
    pendingInputFrames = newPendingInputFrames;
  }

  /**
   * Shortens audio (speed above 1) by crossfading from position into the next period and emitting
   * rampDownFrames frames; stretchInput then skips one more period. E.g. speed 1.5 with period 100
   * emits 100 frames and advances 200; the 100 skipFrames are then copied, so 300 in gives 200
   * out.
   */
  private int overlapAddFast(short[] samples, int position, float speed, int period) {
    int unchangedFrames = period;
    int rampDownFrames;
    if (speed >= 2.0f) {
      // At speed 2 or more nothing is copied afterwards; e.g. speed 3 with period 100 gives 50
      // frames out for 150 in.
      rampDownFrames = (int) (period / (speed - 1.0f));
    } else {
      rampDownFrames = period;
      skipFrames = (int) ((period * (2.0f - speed)) / (speed - 1.0f));
    }
    outputBuffer = ensureCapacity(outputBuffer, outputFrames, rampDownFrames);
    overlapAdd(
        rampDownFrames,
        channelCount,
        outputBuffer,
        outputFrames,
        samples,
        position,
        samples,
        position + unchangedFrames);
    outputFrames += rampDownFrames;
    return rampDownFrames;
  }

  /**
   * Buffers keep their size; speed, pitch and rates are fixed for each instance.
   */
  public void reset() {
    pendingInputFrames = 0;
    outputFrames = 0;
    intermediateFrames = 0;
    outputPhase = 0;
    inputPosition = 0;
    skipFrames = 0;
    lastPeriod = 0;
    previousPeriod = 0;
    bestAmdf = 0;
    worstAmdf = 0;
  }

  public void readOutput(ShortBuffer output) {
    // Copy as 16-bit samples.
    int frameCount = Math.min(output.remaining() / channelCount, outputFrames);
    output.put(outputBuffer, 0, frameCount * channelCount);
    // The frames not read shift to the front of outputBuffer.
    outputFrames -= frameCount;
    System.arraycopy(
        outputBuffer,
        frameCount * channelCount,
        outputBuffer,
        0,
        outputFrames * channelCount);
  }

  /**
   * Two bytes per 16-bit sample.
   */
  public int getPendingOutputBytes() {
    return outputFrames * channelCount * 2;
  }

  /**
   * Flushes input that was held back because it did not fill a window.
   */
  public void queueEndOfStream() {
    int remainingFrameCount = pendingInputFrames;
    float rate = speed / pitch;
    float resampleRate = rateScale * pitch;
    // Frames expected from the real input, rounded. E.g. 0 output, 1 intermediate and 500 pending
    // frames with rate 2 and resampleRate 1 give (1 + 250) / 1 + 0.5, i.e. 251.
    int expectedOutputFrames =
        outputFrames
            + (int)
                ((intermediateFrames + remainingFrameCount / rate) / resampleRate + 0.5f);

    // Add enough silence to flush both input and intermediate buffers.
    inputBuffer =
        ensureCapacity(inputBuffer, remainingFrameCount, windowSize * 2 + remainingFrameCount);
    // stretchInput stops once less than a window remains, so zeroing two windows after the real
    // frames lets it reach the last real frame.
    for (int i = 0; i < windowSize * 2 * channelCount; i++) {
      inputBuffer[remainingFrameCount * channelCount + i] = 0;
    }
    pendingInputFrames += windowSize * 2;

    processPending();

    // Throw away any extra frames we generated due to the silence we added.
    if (outputFrames > expectedOutputFrames) {
      outputFrames = expectedOutputFrames;
    }
    // Leftover silence and skip state are dropped so later input starts fresh; outputBuffer keeps
    // the trimmed frames for readOutput.
    pendingInputFrames = 0;
    skipFrames = 0;
    intermediateFrames = 0;
  }

  /**
   * frameCount rounds down, so a trailing partial frame stays in buffer.
   */
  public void queueInput(ShortBuffer buffer) {
    int frameCount = buffer.remaining() / channelCount;
    // Resize the capacity of inputBuffer to ensure that it can hold the new input without
    // discarding any existing pendingInput. The size is expanded by a factor of 1.5x.
    inputBuffer = ensureCapacity(inputBuffer, pendingInputFrames, frameCount);
    buffer.get(inputBuffer, pendingInputFrames * channelCount, (frameCount * channelCount * 2) / 2);
    pendingInputFrames += frameCount;
    processPending();
  }
}
