/*
 * Caches a thumbnail data source on local disk. Each URI maps to a file named by a hash of its
 * string form. A hit is read straight from that file. A miss streams from the wrapped source
 * through CacheWritingInputStream, which copies the bytes into a temporary file and moves it onto
 * the cache path once end of data is reached. Every cache path handed out is recorded in
 * cacheFiles, and close() deletes those files when clearOnRelease is set. readBytes goes through
 * openStream, so both methods fill and read the same cache.
 */
package com.branovex.sdk.thumbs;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.branovex.android.PlayerSDK;
import com.branovex.utils.IoUtils;
import com.branovex.utils.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class CachedThumbnailLoader implements ThumbDataSource{

    private static final String TAG = "CachedThumbnailLoader";

    @NonNull
    private final ThumbDataSource delegate;

    private final boolean clearOnRelease;

    private final File cacheDir;

    /**
     * Every path returned by getCacheFile, whether or not a file was ever written there. It is
     * guarded by synchronizing on the list itself and read by close() to know what to delete.
     */
    private final List<File> cacheFiles = new ArrayList<>();

    public CachedThumbnailLoader(@NonNull ThumbDataSource delegate,
                                 boolean clearOnRelease) {
        // Calls getCacheDir on PlayerSDK.getContext(), so that call must return a context by the
        // time this constructor runs.
        this(delegate, new File(PlayerSDK.getContext().getCacheDir(), "thumbnail-cache"), clearOnRelease);
    }

    public CachedThumbnailLoader(@NonNull ThumbDataSource delegate, @NonNull File cacheDir,boolean clearOnRelease) {
        // The check runs despite @NonNull because the annotation is not enforced at runtime;
        // cacheDir gets no such check.
        if(delegate == null){
            throw new NullPointerException("NULL delegate not permitted");
        }
        this.delegate = delegate;
        this.cacheDir = cacheDir;
        this.clearOnRelease = clearOnRelease;
    }

    @NonNull
    private File getCacheFile(Uri uri){
        String md5 = md5Key(uri.toString());
        synchronized (cacheFiles) {
            // Because the directory is created on each lookup, no setup step is needed, and a
            // directory removed after construction is made again.
            if(!cacheDir.exists()){
                cacheDir.mkdirs();
            }
            File cacheFile = new File(cacheDir, md5);
            // File equality compares paths, so repeat requests for one URI leave one entry in the
            // delete list.
            if(!cacheFiles.contains(cacheFile)) {
                this.cacheFiles.add(cacheFile);
            }
            return cacheFile;
        }
    }

    /**
     * Shared by close() and CacheWritingInputStream. A missing file is skipped, and a failed
     * delete is only logged, never thrown.
     */
    private static void deleteFile(File file) {
        if(!file.exists()){
            return;
        }
        try {
            if(!file.delete()){
                Logger.warn(TAG, "Unable to delete cache file " + file.getAbsolutePath());
            }
        }catch (Exception ex){
            Logger.error(TAG, "Error while deleting cache file " + file.getAbsolutePath());
        }
    }

    @Override
    public void close() {
        // The delegate is closed first; if delegate.close() throws, no cache file is removed.
        delegate.close();
        if(this.clearOnRelease){
            synchronized (cacheFiles) {
                // Paths whose file was never written are skipped by deleteFile. The list is not
                // emptied, so a second close visits the same paths again.
                for (File file : cacheFiles) {
                    deleteFile(file);
                }
            }
        }
    }

    @Override
    public byte[] readBytes(Uri uri) throws Exception {
        return IoUtils.readBytes(openStream(uri));
    }

    @Override
    public InputStream openStream(Uri uri) throws Exception {
        File cacheFile = getCacheFile(uri);
        // Only complete copies are renamed onto this path, so an existing file is treated as a
        // full hit.
        if(cacheFile.exists()){
            return new BufferedInputStream(new FileInputStream(cacheFile));
        }
        // Nothing touches disk yet. The caller must read the returned stream to the end and close
        // it for the cache file to appear. Two concurrent misses for one URI each get their own
        // temporary file from createTempFile.
        InputStream source = delegate.openStream(uri);
        return new CacheWritingInputStream(source, cacheFile);
    }

    /**
     * Passes the source's bytes through to the caller and writes the same bytes to the cache file.
     * A temporary file is created on the first byte read and moved to the cache file only when end
     * of data is reached. A read failure, or a close before end of data,
     * deletes the partial file so a truncated copy is not later served as a hit.
     */
    private static class CacheWritingInputStream extends InputStream{


        private final byte[] buffer = new byte[4096];

        private final InputStream source;

        private final File file;

        /**
         * Created lazily by getOutput. A source that yields no bytes therefore leaves no temporary
         * file, and the next openStream misses again.
         */
        private OutputStream output;

        private File tmpFile;

        private boolean endReached;


        CacheWritingInputStream(@NonNull InputStream source, @NonNull File file) {
            this.source = source;
            this.file = file;
        }

        /**
         * Returns the exception rather than throwing it, so callers can write throw
         * abortWrite(ex). The output is closed before its temporary file is deleted; the source
         * stays open until close().
         */
        private IOException abortWrite(IOException ex) throws IOException {
            IoUtils.closeQuietly(output);
            if(tmpFile != null && tmpFile.exists()){
                tmpFile.delete();
            }
            return ex;
        }

        OutputStream getOutput() throws IOException {
            if(output == null){
                // The temporary file is created in the cache file's own directory, so renameTo
                // stays within one file system.
                tmpFile = File.createTempFile(file.getName() + ".part", ".tmp", file.getParentFile());
                output = new BufferedOutputStream(new FileOutputStream(tmpFile));
            }
            return output;
        }

        @Override
        public void close() throws IOException {
            super.close();
            this.source.close();
            IoUtils.closeQuietly(output);
            if(tmpFile != null && tmpFile.exists()){
                // A close before end of data, or a failed rename, discards the temporary file.
                // Example: reading 1000 bytes of a 5000-byte image and then closing leaves no
                // cache file.
                if(!endReached || !tmpFile.renameTo(file)){
                    deleteFile(tmpFile);
                }
            }
        }

        @Override
        public int read() throws IOException {
            try {
                int read = source.read();
                if (read != -1) {
                    getOutput().write(read);
                } else {
                    endReached = true;
                }
                return read;
            } catch (IOException ex){
                throw abortWrite(ex);
            }
        }

        @Override
        public int read(@NonNull byte[] b) throws IOException {
            try {
                int read = source.read(b);
                if (read != -1) {
                    getOutput().write(b, 0, read);
                } else {
                    endReached = true;
                }
                return read;
            } catch (IOException ex){
                throw abortWrite(ex);
            }
        }

        @Override
        public int read(@NonNull byte[] b, int off, int len) throws IOException {
            try {
                int read = source.read(b,off,len);
                if (read != -1) {
                    getOutput().write(b, off, read);
                } else {
                    endReached = true;
                }
                return read;
            } catch (IOException ex){
                throw abortWrite(ex);
            }
        }

        /**
         * Skipping reads the data through instead of calling source.skip, so the skipped bytes
         * still reach the cache. Example with n = 10000: reads of 4096, 4096 and 1808 bytes give
         * 10000 and stop. If the source ends after 6000 bytes, the loop ends on -1, endReached is
         * set, and 6000 is returned.
         */
        @Override
        public long skip(long n) throws IOException {
            try {
                long skipped = 0;
                int read = source.read(buffer, 0, (int) Math.min(buffer.length, (n - skipped)));
                while (read != -1) {
                    getOutput().write(buffer, 0, read);
                    skipped += read;
                    if (skipped == n) {
                        break;
                    } else if (skipped > n) {
                        throw new IOException("Error while skipping data. Was trying to skip " + n + " but skipped " + skipped);
                    }
                    read = source.read(buffer, 0, (int) Math.min(buffer.length, (n - skipped)));
                }
                if (read == -1) {
                    endReached = true;
                }
                return skipped;
            } catch (IOException ex){
                throw abortWrite(ex);
            }
        }
    }

    @Override
    public boolean isAvailable(){
        return delegate.isAvailable();
    }

    @NonNull
    protected String md5Key(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                hexString.append(Integer.toHexString(0xFF & aMessageDigest));
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
        }
        return Integer.toHexString(s.hashCode());
    }
}
