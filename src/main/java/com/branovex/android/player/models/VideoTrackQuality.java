/*
 * Describes one selectable video quality: bitrate, dimensions, aspect ratios, frame rates, codec
 * and MIME strings, a label, DRM init data, and the DRM system and key status that decide whether
 * it can play. It is filled either from an ExoPlayer Format or field by field through setters, and
 * can be turned back into a Format, checked against one through matchesFormat, or passed across a
 * Parcel. Ordering is by bitrate, highest first, while equality and hashing use the same subset of
 * fields, leaving out the label, rotation, stereo layout and color transfer.
 */
package com.branovex.android.player.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.drm.DrmSystem;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.drm.KeyStatus;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.util.Util;

public class VideoTrackQuality implements Comparable<VideoTrackQuality>, Parcelable {

    /**
     * Numeric fields use -1 as their unset value, except the two ratios, which default to 1.
     */
    private int bitrate = -1;
    private int width = -1;
    private int height = -1;
    private float pixelRatio = 1f;
    private float pictureRatio =  1f;
    private float frameRate = -1f;
    private float averageFrameRate = -1f;

    private int rotation = -1;

    private int stereoLayout = -1;
    private int colorTransfer = -1;

    private String codecs;
    private String mimeType;
    private String label;
    private DrmInitData drmInitData;
    private String trackId;

    /**
     * Never taken from a Format; set through the setters or restored from a parcel, and together
     * with keyStatus it feeds isDrmSupported.
     */
    private DrmSystem drmType;

    private KeyStatus keyStatus;


    public VideoTrackQuality(int bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * Copies bitrate, label, DRM init data, id, size, codecs, frame rate, sample MIME type and
     * pixel ratio from the format; averageFrameRate receives the same frame rate, and rotation,
     * stereo layout and color transfer keep -1.
     */
    public VideoTrackQuality(@NonNull Format format) {
        this(format.bitrate);

        this.label = format.label;
        this.drmInitData = format.drmInitData;
        setTrackId(format.id);
        setWidth(format.width);
        setHeight(format.height);
        setCodecs(format.codecs);
        setFrameRate(format.frameRate);
        setAverageFrameRate(format.frameRate);
        setMimeType(format.sampleMimeType);
        setPixelRatio(format.pixelWidthHeightRatio);
        // ExoPlayer 2.14's Format carries no picture ratio (nor a separate average frame rate).
        setPictureRatio(Format.NO_VALUE);
    }

    /**
     * Reads in the same order writeToParcel writes; the DRM system and key status come last as
     * enum names.
     */
    protected VideoTrackQuality(Parcel in) {
        bitrate = in.readInt();
        width = in.readInt();
        height = in.readInt();
        pixelRatio = in.readFloat();
        pictureRatio = in.readFloat();
        frameRate = in.readFloat();
        averageFrameRate = in.readFloat();
        codecs = in.readString();
        mimeType = in.readString();
        this.label = in.readString();
        this.drmInitData = in.readParcelable(DrmInitData.class.getClassLoader());
        this.rotation = in.readInt();
        this.stereoLayout = in.readInt();
        this.colorTransfer = in.readInt();
        this.trackId = in.readString();
        this.drmType = readDrmType(in);
        this.keyStatus = readKeyStatus(in);
    }

    @Nullable
    private DrmSystem readDrmType(Parcel in) {
        // A null name stands for a null field; otherwise valueOf maps the name written by
        // writeDrmType back to its constant, and throws for a name the enum does not have.
        String name = in.readString();
        return name != null ? DrmSystem.valueOf(name) : null;
    }

    @Nullable
    private KeyStatus readKeyStatus(Parcel in) {
        String name = in.readString();
        return name != null ? KeyStatus.valueOf(name) : null;
    }

    /**
     * Writes the constant's name, or a null string, for readDrmType to reverse.
     */
    private void writeDrmType(Parcel dest) {
        DrmSystem type = this.drmType;
        dest.writeString(type != null ? type.name() : null);
    }

    private void writeKeyStatus(Parcel dest) {
        KeyStatus keyStatus = this.keyStatus;
        dest.writeString(keyStatus != null ? keyStatus.name() : null);
    }

    @Nullable
    public String getMimeType() {
        return mimeType;
    }

    public int getColorTransfer() {
        return colorTransfer;
    }

    public int getStereoLayout() {
        return stereoLayout;
    }

    public float getPictureRatio() {
        return pictureRatio;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getPixelRatio() {
        return pixelRatio;
    }

    public void setTrackId(@Nullable String trackId) {
        this.trackId = trackId;
    }

    public int getRotation() {
        return rotation;
    }

    public void setAverageFrameRate(float averageFrameRate) {
        this.averageFrameRate = averageFrameRate;
    }


    public int getWidth() {
        return width;
    }

    /**
     * Delegates to DrmUtils with the current DRM system and key status, either of which may be
     * null; the track counts as supported when that check does not report it blocked.
     */
    public boolean isDrmSupported() {
        return !DrmUtils.isStatusBlocked(drmType, keyStatus);
    }

    public void setMimeType(@Nullable String mimeType) {
        this.mimeType = mimeType;
    }

    public void setColorTransfer(int colorTransfer) {
        this.colorTransfer = colorTransfer;
    }

    public void setStereoLayout(int stereoLayout) {
        this.stereoLayout = stereoLayout;
    }

    @Override
    public int compareTo(@NonNull VideoTrackQuality o) {
        // Descending by bitrate: with this at 1000 and o at 3000 the result is 2000, so o sorts
        // first. Equal bitrates compare as 0 whatever the other fields hold.
        return o.bitrate - bitrate;
    }

    public int getBitrate() {
        return bitrate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setPictureRatio(float pictureRatio) {
        this.pictureRatio = pictureRatio;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }

        VideoTrackQuality other = (VideoTrackQuality) obj;

        // String, enum and DRM fields go through Util.areEqual, so two nulls count as equal.
        return bitrate == other.bitrate && width == other.width && height == other.height
                && pixelRatio == other.pixelRatio && pictureRatio == other.pictureRatio
                && frameRate == other.frameRate && averageFrameRate == other.averageFrameRate
                && Util.areEqual(codecs, other.codecs)
                && Util.areEqual(mimeType, other.mimeType)
                && Util.areEqual(trackId, other.trackId)
                && Util.areEqual(drmType, other.drmType)
                && Util.areEqual(keyStatus, other.keyStatus)
                && Util.areEqual(drmInitData, other.drmInitData);
    }

    @Nullable
    public String getId() {
        return trackId;
    }

    @Override
    public int hashCode() {
        // Mixes exactly the fields that equals compares, in the 17 and 31 pattern, so equal
        // objects produce equal hashes.
        int result = 17;
        result = 31 * result + Integer.valueOf(bitrate).hashCode();
        result = 31 * result + Integer.valueOf(width).hashCode();
        result = 31 * result + Integer.valueOf(height).hashCode();
        result = 31 * result + Float.valueOf(pixelRatio).hashCode();
        result = 31 * result + Float.valueOf(pictureRatio).hashCode();
        result = 31 * result + Float.valueOf(frameRate).hashCode();
        result = 31 * result + Float.valueOf(averageFrameRate).hashCode();
        result = 31 * result + (codecs != null ? codecs.hashCode() : 0);
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        result = 31 * result + (trackId != null ? trackId.hashCode() : 0);
        result = 31 * result + (drmType != null ? drmType.hashCode() : 0);
        result = 31 * result + (keyStatus != null ? keyStatus.hashCode() : 0);
        result = 31 * result + (drmInitData != null ? drmInitData.hashCode() : 0);

        return result;
    }

    @Nullable
    public String getCodecs() {
        return codecs;
    }

    public boolean matchesFormat(@NonNull Format format) {

        // Both frame rate fields are checked against the single Format frame rate, since the
        // Format constructor fills both from it. The MIME check passes on equal sample MIME types
        // or whenever the format's container type is the HLS playlist type, so an HLS format
        // matches whatever sample MIME type is stored here.
        return this.bitrate == format.bitrate && this.width == format.width && this.height == format.height
                && this.pixelRatio == format.pixelWidthHeightRatio
                && this.frameRate == format.frameRate && this.averageFrameRate == format.frameRate
                && Util.areEqual(this.codecs, format.codecs)
                && (Util.areEqual(this.mimeType, format.sampleMimeType) || "application/x-mpegURL".equals(format.containerMimeType));
    }

    public void setPixelRatio(float pixelRatio) {
        this.pixelRatio = pixelRatio;
    }

    @Nullable
    public DrmSystem getDrmType() {
        return drmType;
    }

    @Nullable
    public DrmInitData getDrmInitData() {
        return drmInitData;
    }

    @Nullable
    public KeyStatus getKeyStatus() {
        return keyStatus;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @NonNull
    public Format toFormat() {

        // Bitrate fills both the average and the peak bitrate; picture ratio, average frame rate,
        // rotation, stereo layout, color transfer and DRM data are not carried into the Format.
        return new Format.Builder()
                .setId(trackId)
                .setLabel(label)
                .setSampleMimeType(mimeType)
                .setCodecs(codecs)
                .setAverageBitrate(bitrate)
                .setPeakBitrate(bitrate)
                .setWidth(width)
                .setHeight(height)
                .setPixelWidthHeightRatio(pixelRatio)
                .setFrameRate(frameRate)
                .build();
    }

    @Override
    public String toString() {
        return "VideoTrackQuality {" +
                "bitrate = " + bitrate +
                ", width = " + width +
                ", height = " + height +
                ", pixel ratio = " + pixelRatio +
                ", picture ratio = " + pictureRatio +
                ", frameRate = " + frameRate +
                ", frameRate = " + averageFrameRate +
                ", codecs = " + codecs +
                ", mimeType = " + mimeType +
                ", id = " + trackId +
                ", keyStatus = " + keyStatus +
                "}";
    }

    public float getFrameRate() {
        return frameRate;
    }

    public void setCodecs(@Nullable String codecs) {
        this.codecs = codecs;
    }

    public void setDrmType(@Nullable DrmSystem drmType) {
        this.drmType = drmType;
    }

    public void setKeyStatus(@Nullable KeyStatus status) {
        this.keyStatus = status;
    }

    public void setFrameRate(float frameRate) {
        this.frameRate = frameRate;
    }


    public int getHeight() {
        return height;
    }

    public String getDisplayName() {
        // Falls back to the size when the label is null or empty, so 1280 and 720 give '1280 x
        // 720', or '-1 x -1' if neither was set.
        if (this.label != null && !this.label.isEmpty()) {
            return this.label;
        }

        return this.width + " x " + this.height;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must mirror the Parcel constructor; drmInitData goes through writeParcelable and
        // the two enums through the name-based writers, which keep null as null.
        dest.writeInt(bitrate);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeFloat(pixelRatio);
        dest.writeFloat(pictureRatio);
        dest.writeFloat(frameRate);
        dest.writeFloat(averageFrameRate);
        dest.writeString(codecs);
        dest.writeString(mimeType);
        dest.writeString(this.label);
        dest.writeParcelable(this.drmInitData, 0);
        dest.writeInt(this.rotation);
        dest.writeInt(this.stereoLayout);
        dest.writeInt(this.colorTransfer);
        dest.writeString(this.trackId);
        writeDrmType(dest);
        writeKeyStatus(dest);
    }

    public float getAverageFrameRate() {
        return averageFrameRate;
    }

    public static final Creator<VideoTrackQuality> CREATOR = new Creator<VideoTrackQuality>() {
        @Override
        public VideoTrackQuality createFromParcel(Parcel in) {
            return new VideoTrackQuality(in);
        }

        @Override
        public VideoTrackQuality[] newArray(int size) {
            return new VideoTrackQuality[size];
        }
    };
}
