/*
 * Serves the bytes of one entry inside a zip archive to ExoPlayer, addressed by a zip uri that
 * ZipUriUtils splits into an archive path and an entry name. Archives are shared across instances
 * through a static map, locked on itself, with a reference count per path: open acquires the
 * archive, close and failed opens release it, and the last release closes it. open must come
 * before read, which stops at the byte count worked out in open, and transfer listeners hear
 * start, bytes and end around that cycle.
 */
package com.branovex.android.downloader;

import android.net.Uri;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.branovex.utils.IoUtils;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * This {@link DataSource} reads data from a zip file.
 * See {@link ZipUriUtils} for converting zip files to uris.
 */
public class ZipDataSource implements DataSource {

    /**
     * Zip files can be opened by multiple readers
     */
    private static final Map<String, ZipFileHolder> openZipFiles = new HashMap<>();
    private final boolean cacheEnabled;
    private Uri uri;
    private final List<TransferListener> listeners = new ArrayList<>();
    /**
     * Set in open and cleared in close; read relies on a successful open having set it.
     */
    private InputStream inputStream;
    /**
     * Bytes still allowed to be read from the entry; read returns -1 once this reaches 0.
     */
    private long bytesRemaining;
    /**
     * Makes close notify onTransferEnd only after an open that succeeded and fired
     * onTransferStart.
     */
    private boolean opened;
    /**
     * Key into openZipFiles, kept so close can hand back the same archive reference that open
     * took.
     */
    private String zipPath;
    @Nullable
    private DataSpec dataSpec;

    /**
     * A null listener is ignored, which lets the no-argument constructor pass null.
     */
    public ZipDataSource(TransferListener listener) {
        this.cacheEnabled = false;
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public ZipDataSource() {
        this(null);
    }

    /**
     * Decrements the use counter of a {@link ZipFile}
     *
     * @param zipPath path of the zip file
     */
    private static void releaseZipFile(String zipPath) {
        // Every map lookup and counter change happens under this lock, so sources on the same
        // archive in different threads see one consistent count.
        synchronized (openZipFiles) {
            ZipFileHolder holder = openZipFiles.get(zipPath);
            // A path that was never acquired, including null, is ignored.
            if (holder == null) return;
            holder.refCount--;
            // When the last user leaves, the archive is closed and removed, so a later acquire
            // opens it afresh.
            if (holder.refCount <= 0) {
                try {
                    holder.zipFile.close();
                } catch (IOException e) {
                    //TODO: do we need to care about this?
                }
                openZipFiles.remove(zipPath);
            }
        }
    }

    /**
     * Increments the use counter of a {@link ZipFile}
     *
     * @param zipPath path of the zip file
     * @return the opened zip file
     * @throws IOException if the zip file cannot be opened
     */
    private static ZipFile acquireZipFile(String zipPath) throws IOException {
        synchronized (openZipFiles) {
            ZipFileHolder zipFileHolder = openZipFiles.get(zipPath);
            // An existing holder is reused; otherwise a new ZipFile starts at count 1, and if
            // opening it throws, nothing is put into the map.
            if (zipFileHolder != null) {
                zipFileHolder.refCount++;
                return zipFileHolder.zipFile;
            } else {
                zipFileHolder = new ZipFileHolder(new ZipFile(zipPath));
                openZipFiles.put(zipPath, zipFileHolder);
                return zipFileHolder.zipFile;
            }
        }
    }

    private void seekToPosition(DataSpec dataSpec) throws IOException {
        // InputStream.skip may skip fewer bytes than asked, so this loops; for example position
        // 1000 with skips of 600 then 400 ends at 0. A skip of 0 before the target is reached is
        // treated as failure instead of looping forever.
        long skipped = dataSpec.position;
        while (skipped > 0) {
            long toSkip = inputStream.skip(skipped);
            skipped -= toSkip;
            if (toSkip == 0 && skipped > 0) {
                throw new IOException("Unable to seek to position in " + uri);
            }
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        if (transferListener != null) {
            listeners.add(transferListener);
        }
    }

    /**
     * Entries read from a zip have no response code, so -1 is reported.
     */
    public int getResponseCode() {
        return -1;
    }

    @Override
    public long open(DataSpec dataSpec) throws ZipDataSourceException {
        try {
            this.dataSpec = dataSpec;
            uri = dataSpec.uri;
            // Null when no leading part of the uri path names an existing file.
            Pair<String, String> zipPathAndContentId = ZipUriUtils.splitZipUri(uri);
            if (zipPathAndContentId == null) {
                throw new FileNotFoundException("Zip file " + uri + " not found!");
            }
            zipPath = zipPathAndContentId.first;
            final ZipFile zipFile = acquireZipFile(zipPath);
            final ZipEntry entry = zipFile.getEntry(zipPathAndContentId.second);
            if (entry == null) {
                throw new FileNotFoundException("Entry " + zipPathAndContentId.second + " not found in " + uri.getPath());
            }
            inputStream = zipFile.getInputStream(entry);

            // The stream must sit at the requested position before reading, since the entry stream
            // is read from its start.
            seekToPosition(dataSpec);

            long contentLength = dataSpec.length;
            // -1 means the length is unknown: read up to the end of the entry
            if (contentLength == -1) {
                // For example an entry of 5000 bytes read from position 1000 leaves 4000 bytes.
                contentLength = entry.getSize() - dataSpec.position;
            }
            bytesRemaining = contentLength;
            // A position past the end of the entry makes the count negative, which is reported as
            // end of file.
            if (bytesRemaining < 0) {
                throw new EOFException();
            }
        } catch (IOException e) {
            // Any failure undoes the partial open: the stream is closed and the archive reference
            // given back, and releaseZipFile ignores a path it does not hold.
            IoUtils.closeQuietly(inputStream);
            inputStream = null;
            releaseZipFile(zipPath);
            zipPath = null;
            throw new ZipDataSourceException(e);
        }

        // Set only once everything succeeded, so failed opens never cause an onTransferEnd.
        opened = true;
        for (TransferListener listener : listeners) {
            listener.onTransferStart(this, dataSpec, false);
        }

        // The resolved length: the requested length, or the rest of the entry when it was -1.
        return bytesRemaining;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public void close() throws ZipDataSourceException {
        uri = null;
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            // Gives back the reference taken in open, closing the archive if this source was its
            // last user.
            releaseZipFile(zipPath);
        } catch (IOException e) {
            throw new ZipDataSourceException(e);
        } finally {
            // Cleared even when closing throws, so a second close neither closes the stream again
            // nor releases the archive twice.
            zipPath = null;
            inputStream = null;
            if (opened) {
                opened = false;
                for (TransferListener listener : listeners) {
                    listener.onTransferEnd(this, dataSpec, false);
                }
            }
        }
        dataSpec = null;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws ZipDataSourceException {
        // Once the counted bytes are used up, -1 ends input without touching the stream.
        if (this.bytesRemaining == 0) {
            return -1;
        } else {
            int bytesRead = 0;
            try {
                // Reads are capped at what remains; for example 100 bytes remaining with a
                // 4096-byte request asks for 100. The minimum is at most readLength, so it fits in
                // an int.
                bytesRead = inputStream.read(buffer, offset, (int) Math.min(this.bytesRemaining, (long) readLength));
            } catch (IOException e) {
                throw new ZipDataSourceException(e);
            }

            // A -1 from the stream is returned unchanged and neither alters the count nor notifies
            // listeners.
            if (bytesRead > 0) {
                this.bytesRemaining -= (long) bytesRead;
                for (TransferListener listener : listeners) {
                    listener.onBytesTransferred(this, dataSpec, false, bytesRead);
                }
            }

            return bytesRead;
        }
    }

    /**
     * An open archive plus the number of sources using it; the source that opens it counts as the
     * first user.
     */
    private static class ZipFileHolder {
        ZipFile zipFile;
        int refCount;

        public ZipFileHolder(ZipFile zipFile) {
            this.zipFile = zipFile;
            this.refCount = 1;
        }
    }

    /**
     * Wraps each IOException raised in open, read and close, so callers see this single type.
     */
    public static class ZipDataSourceException extends IOException {
        public ZipDataSourceException(IOException e) {
            super(e);
        }
    }
}
