/*
 * Collects static DRM helpers: it detects which DRM schemes the device supports and how secure
 * each is, picks a scheme for playback, converts key IDs between Base64, byte arrays and UUIDs,
 * builds and parses scheme-specific init data, and sends license requests over HTTP POST. The
 * supported schemes and security levels are computed lazily once and cached in static fields
 * guarded by one lock, and scheme resolution reads both caches. License requests flow through
 * executeRequest, which can arm a main-thread handler that disconnects the connection after an
 * acquisition timeout and sets a shared flag so the failure is reported as a timeout. The public
 * aliases near the end delegate unchanged to the helpers above them.
 */
package com.branovex.android.drm;

import android.annotation.TargetApi;
import android.media.DeniedByServerException;
import android.media.MediaCrypto;
import android.media.NotProvisionedException;
import android.media.UnsupportedSchemeException;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.branovex.android.PlayerConstants;
import com.branovex.android.PlayerSDK;
import com.branovex.android.network.ResponseModifier;
import com.branovex.android.network.ResponseSpec;
import com.branovex.android.network.UserAgent;
import com.branovex.utils.IoUtils;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.extractor.mp4.PsshAtomUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;
import org.json.JSONObject;

public class DrmUtils {
    /**
     * Log tag used for every message this class writes.
     */
    private static final String TAG = "h";

    /**
     * Cached list of the schemes found usable on this device, filled once by getSupportedSchemes
     * and created only while holding lock.
     */
    private static List<DrmSystem> supportedSchemes;
    /**
     * Cached map from scheme to security level, filled once by getSecurityLevel under lock; a
     * scheme without an entry yields null.
     */
    private static androidx.collection.SimpleArrayMap<DrmSystem, SecurityLevel> securityLevels;
    private static ConnectionTimeoutHandler timeoutHandler;

    /**
     * Guards the lazy creation of both caches; getSecurityLevel calls getSupportedSchemes while
     * already holding it, which works because Java monitors are reentrant.
     */
    private static final Object lock = new Object();

    /**
     * Holder class delays creating the timeout handler until getTimeoutHandler first touches it;
     * the JVM initializes a class once, so exactly one handler is created without explicit
     * locking.
     */
    private static final class HandlerHolder {
        private static final ConnectionTimeoutHandler instance = new ConnectionTimeoutHandler();
    }

    /**
     * True only when a scheme is given and the key status is one of the blocking states; a null
     * scheme yields false whatever the status.
     */
    public static boolean isStatusBlocked(@Nullable DrmSystem drmSystem, @Nullable KeyStatus keyStatus) {
        return drmSystem != null && isBlockedStatus(keyStatus);
    }

    /**
     * Only Invalid, NotFound and OutputNotAllowed count as blocked; null and every other status
     * return false.
     */
    public static boolean isBlockedStatus(@Nullable KeyStatus keyStatus) {
        return keyStatus == KeyStatus.Invalid ||
                keyStatus == KeyStatus.NotFound ||
                keyStatus == KeyStatus.OutputNotAllowed;
    }

    /**
     * The first call triggers the one-time device probe, which may create and release a media DRM
     * instance.
     */
    public static boolean isSchemeSupported(DrmSystem scheme) {
        return getSupportedSchemes().contains(scheme);
    }

    /**
     * On API 19 and below this is always false; otherwise the instanceof check runs in
     * ExceptionChecks.
     */
    public static boolean isNotProvisionedError(@NonNull Exception e) {
        if (Util.SDK_INT > 19) {
            return ExceptionChecks.isNotProvisioned(e);
        } else {
            return false;
        }
    }

    /**
     * Data counts as PlayReady when a KID can be pulled from it; any parse failure, such as a
     * length mismatch or buffer underflow, yields false, and so does a well-formed object without
     * a type 1 record.
     */
    public static boolean isPlayReadyData(byte[] data) {
        try {
            return extractUuidFromPlayReady(data) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isUnsupportedSchemeError(@NonNull Exception e) {
        if (Util.SDK_INT > 19) {
            return ExceptionChecks.isUnsupportedScheme(e);
        } else {
            return false;
        }
    }

    /**
     * Only a protobuf parse error yields false; any non-null parse result counts as Widevine data.
     */
    public static boolean isWidevineData(byte[] data) {
        try {
            return DrmProto.DrmKeyInfo.parseFromBytes(data) != null;
        } catch (InvalidProtocolBufferNanoException e) {
            return false;
        }
    }

    /**
     * With forceCheck false the platform's isCryptoSchemeSupported answer decides; with forceCheck
     * true that answer is only logged and the scheme is added only if a media DRM instance can
     * actually be created.
     */
    private static void addSchemeIfSupported(@NonNull UUID uuid, @NonNull DrmSystem drmSystem, boolean forceCheck) {
        boolean supported = MediaCrypto.isCryptoSchemeSupported(uuid);
        Logger.info(TAG, "DRM scheme " + drmSystem + " is reported as " + (supported ? "" : "not ") + "supported");

        if (!forceCheck) {
            if (supported) {
                supportedSchemes.add(drmSystem);
            }

            return;
        }

        BranovexMediaDrm mediaDrm = null;

        try {
            Logger.info(TAG, "Forced checking DRM scheme " + drmSystem);

            // Passing false does not stop L3 forcing for the Widevine UUID when
            // PlayerSDK.tertiaryMode is set, because createMediaDrm also checks that flag.
            mediaDrm = createMediaDrm(uuid, false);
            supportedSchemes.add(drmSystem);
        } catch (Exception e) {
            Logger.info(TAG, "DRM scheme is not supported: " + e.getMessage());
        } finally {
            if (mediaDrm != null) {
                // The probe instance is released right away
                mediaDrm.releaseNow();
            }
        }
    }

    /**
     * A null flag means no acquisition timeout was armed, so nothing is thrown; once the handler
     * has set the flag, any later failure surfaces as this timeout error instead of the original
     * one.
     */
    private static void throwIfTimedOut(AtomicBoolean timedOut) throws IOException {
        if (timedOut != null && timedOut.get()) {
            throw new IOException("License fetch exceeded acquisition timeout");
        }
    }

    /**
     * Converts a GUID whose first three fields are little endian into big-endian UUID order: bytes
     * 0 to 3 are reversed, 4 and 5 swapped, 6 and 7 swapped, and 8 to 15 copied as is. For example
     * 01 02 03 04 05 06 07 08 becomes 04 03 02 01 06 05 08 07. Needs at least 16 bytes; extra
     * bytes are ignored.
     */
    private static byte[] reorderUuidBytes(byte[] data) {
        byte[] uuidBytes = new byte[16];
        System.arraycopy(data, 0, uuidBytes, 0, 16);
        uuidBytes[0] = data[3];
        uuidBytes[1] = data[2];
        uuidBytes[2] = data[1];
        uuidBytes[3] = data[0];
        uuidBytes[4] = data[5];
        uuidBytes[5] = data[4];
        uuidBytes[6] = data[7];
        uuidBytes[7] = data[6];
        return uuidBytes;
    }

    /**
     * Resolves the effective DRM scheme to use for loading a DRM license. The fallback scheme,
     * if given, overrides the requested scheme.
     *
     * @param requestScheme  the scheme requested by the client
     * @param fallbackScheme the protocol specific fallback scheme
     * @return the resolved scheme
     */
    public static DrmSystem resolveScheme(@NonNull DrmSystem requestScheme, @Nullable DrmSystem fallbackScheme) {
        return resolveSchemeInternal(requestScheme, fallbackScheme, null);
    }

    /**
     * Excluded schemes are removed before BestAvailable is resolved and before the device
     * preference is checked; returns null when BestAvailable finds nothing left.
     */
    @Nullable
    public static DrmSystem resolveSchemeExcluding(@NonNull DrmSystem requestScheme, @Nullable DrmSystem fallbackScheme, @NonNull Set<DrmSystem> excludedSchemes) {
        return resolveSchemeInternal(requestScheme, fallbackScheme, excludedSchemes);
    }

    private static DrmSystem resolveSchemeInternal(@NonNull DrmSystem requestScheme, @Nullable DrmSystem fallbackScheme, @Nullable Set<DrmSystem> excludedSchemes) {
        // A non-null fallback wins over the request, so the fallback itself may be BestAvailable
        // and then gets resolved below.
        DrmSystem desiredScheme = fallbackScheme != null ? fallbackScheme : requestScheme;

        // Resolve best available
        if (desiredScheme == DrmSystem.BestAvailable) {
            desiredScheme = pickBestScheme(getSchemesExcluding(excludedSchemes));
        }

        // On Amazon Fire TV devices, prefer Widevine or OMA over Playready
        if (requestScheme == DrmSystem.Playready) {
            // This override tests the requested scheme, not the value chosen above, so on devices
            // matching this manufacturer and model prefix a Playready request switches to
            // Widevine, or else Oma, even when a fallback was given; if neither is available the
            // earlier choice stays.
            if (Build.MANUFACTURER.equals("Amazon") && Build.MODEL.startsWith("AFT")) {
                final List<DrmSystem> localSchemes = getSchemesExcluding(excludedSchemes);

                if (localSchemes.contains(DrmSystem.Widevine)) {
                    desiredScheme = DrmSystem.Widevine;
                } else if (localSchemes.contains(DrmSystem.Oma)) {
                    desiredScheme = DrmSystem.Oma;
                }
            }
        }

        return desiredScheme;
    }

    @Nullable
    public static DrmSystem resolveBestAvailable(@Nullable DrmSystem requestedScheme) {
        if (requestedScheme == null) {
            requestedScheme = DrmSystem.BestAvailable;
        }

        if (requestedScheme == DrmSystem.BestAvailable) {
            requestedScheme = pickBestScheme(getSupportedSchemes());
        }

        return requestedScheme;
    }

    /**
     * Priority is Widevine, then Playready, Oma, Wiseplay and Clearkey, except that Widevine
     * without a secure media path yields to Playready when both levels are known and Playready's
     * level value is strictly lower. For example, Widevine level 3 and Playready level 1 pick
     * Playready; equal values or any unknown level keep Widevine. Returns null only when the list
     * holds none of these five.
     */
    @Nullable
    private static DrmSystem pickBestScheme(@NonNull List<DrmSystem> schemes) {
        if (schemes.contains(DrmSystem.Widevine)) {
            // Widevine with a secure media path is always preferred
            final SecurityLevel widevineSecurityLevel = getSecurityLevel(DrmSystem.Widevine);

            if (widevineSecurityLevel == SecurityLevel.SECURE_MEDIA_PATH) {
                return DrmSystem.Widevine;
            } else {
                DrmSystem bestScheme = DrmSystem.Widevine;

                if (schemes.contains(DrmSystem.Playready)) {
                    final SecurityLevel playreadySecurityLevel = getSecurityLevel(DrmSystem.Playready);

                    if (playreadySecurityLevel != null && widevineSecurityLevel != null && playreadySecurityLevel.level < widevineSecurityLevel.level) {
                        bestScheme = DrmSystem.Playready;
                    }
                }

                return bestScheme;
            }
        } else if (schemes.contains(DrmSystem.Playready)) {
            return DrmSystem.Playready;
        } else if (schemes.contains(DrmSystem.Oma)) {
            return DrmSystem.Oma;
        } else if (schemes.contains(DrmSystem.Wiseplay)) {
            return DrmSystem.Wiseplay;
        } else if (schemes.contains(DrmSystem.Clearkey)) {
            return DrmSystem.Clearkey;
        }

        return null;
    }

    @Nullable
    public static DrmSystem pickBestSchemeExcluding(@NonNull Set<DrmSystem> excludedSchemes) {
        final List<DrmSystem> availableSchemes = new ArrayList<>();

        for (DrmSystem scheme : getSupportedSchemes()) {
            if (!excludedSchemes.contains(scheme)) {
                availableSchemes.add(scheme);
            }
        }

        return pickBestScheme(availableSchemes);
    }

    @NonNull
    public static String toHexString(@Nullable byte[] cipherClearKey) {
        if (cipherClearKey == null) {
            return "null";
        }

        final StringBuilder sb = new StringBuilder();

        for (byte b : cipherClearKey) {
            sb.append(String.format("%02X", b));
        }

        return sb.toString();
    }

    /**
     * Expects standard Base64 of exactly 16 bytes in GUID byte order; malformed Base64 makes the
     * decoder throw IllegalArgumentException, and the length check throws for any other size.
     */
    public static UUID kidToUuid(String kid) {
        byte[] data = Base64.decode(kid, Base64.DEFAULT);

        if (data.length != 16) {
            throw new IllegalArgumentException("Expected a byte array of length 16 after decoding KID!. Got " + data.length + " bytes!");
        }

        return uuidFromBytes(reorderUuidBytes(data));
    }

    /**
     * Unlike kidToUuid there is no length check: fewer than 16 bytes make System.arraycopy throw.
     */
    public static UUID uuidFromLittleEndian(byte[] data) {
        return uuidFromBytes(reorderUuidBytes(data));
    }

    /**
     * Only the Widevine UUID is ever forced to L3, when the global tertiary mode or the caller
     * asks. If the property cannot be set, that instance is released and a fresh one at the
     * default level is returned instead; errors from creating the instance reach the caller.
     */
    @TargetApi(18)
    public static BranovexMediaDrm createMediaDrm(UUID drmScheme, boolean forceL3) throws UnsupportedSchemeException, UnsupportedDrmException {
        BranovexMediaDrm mediaDrm = BranovexMediaDrm.create(drmScheme);

        // Force L3
        if (PlayerConstants.WIDEVINE_UUID.equals(drmScheme) && (PlayerSDK.tertiaryMode || forceL3)) {
            try {
                mediaDrm.setPropertyString("securityLevel", "L3");
            } catch (Exception e) {
                Logger.error(TAG, "Unable to force Widevine L3: " + e.getMessage());
                mediaDrm.releaseNow();
                mediaDrm = BranovexMediaDrm.create(drmScheme);
            }
        }

        return mediaDrm;
    }

    /**
     * Decodes Base64 and reads the first 16 bytes as big endian, without the GUID reordering that
     * kidToUuid applies.
     */
    public static UUID uuidFromBase64(@NonNull String base64) {
        return uuidFromBytes(Base64.decode(base64, Base64.DEFAULT));
    }

    /**
     * ByteBuffer defaults to big endian, so bytes 0 to 7 form the most significant half and bytes
     * 8 to 15 the least; fewer than 16 bytes throw BufferUnderflowException, and extra bytes are
     * ignored.
     */
    public static UUID uuidFromBytes(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        long mostSigBits = byteBuffer.getLong();
        long leastSigBits = byteBuffer.getLong();
        return new UUID(mostSigBits, leastSigBits);
    }

    /**
     * Runs the POST through executeRequest, then passes the body, status and headers to each
     * response modifier in list order, each one receiving the previous one's result; the final
     * spec's body is returned. A failure in executeRequest throws before any modifier runs.
     */
    public static byte[] executeLicenseRequest(@NonNull String url, @Nullable byte[] body,
                                               @Nullable Map<String, String> headers, @Nullable HashMap<String, List<String>> responseHeaders,
                                               int connectionTimeoutMillis, int readTimeoutMillis, int acquisitionTimeoutMillis,
                                               @Nullable SSLSocketFactory sslSocketFactory, @Nullable List<ResponseModifier> responseModifiers,
                                               int dataType) throws IOException {

        // The map is created here so executeRequest fills it and the modifiers see the real
        // response headers even when the caller passed none.
        if (responseHeaders == null) {
            responseHeaders = new HashMap<>();
        }

        Pair<byte[], Integer> result = executeRequest(url, body, headers, responseHeaders,
                connectionTimeoutMillis, readTimeoutMillis, acquisitionTimeoutMillis, sslSocketFactory);
        byte[] responseData = result.first;

        if (responseModifiers != null) {
            ResponseSpec spec = new ResponseSpec(dataType, Uri.parse(url),
                    responseHeaders, result.second, responseData);

            for (ResponseModifier modifier : responseModifiers) {
                spec = modifier.modifyResponse(spec);
            }

            responseData = spec.getBody();
        }

        return responseData;
    }

    @NonNull
    public static Pair<byte[], Integer> postLicenseRequest(Uri url, byte[] postBody, Map<String, String> headers) throws IOException {
        return postRequest(url.toString(), postBody, headers);
    }

    @NonNull
    public static Pair<byte[], Integer> postRequest(String url, byte[] postBody, Map<String, String> headers) throws IOException {
        // Each -1 tells executeRequest to leave the connection's default timeouts and arm no
        // acquisition timer; a null socket factory keeps the default.
        return executeRequest(url, postBody, headers, null, -1, -1, -1, null);
    }

    /**
     * Always issues a POST, even with a null body, and returns the whole response body paired with
     * the status code, or -1 when the code cannot be read. A failed read is rethrown as an
     * IOException wrapping an exception built from the status, error body and headers. The
     * connection is disconnected on every exit path.
     */
    @NonNull
    public static Pair<byte[], Integer> executeRequest(String url, byte[] postBody, Map<String, String> headers,
                                                       @Nullable Map<String, List<String>> responseHeaders,
                                                       int connectionTimeoutMillis, int readTimeoutMillis, int acquisitionTimeoutMillis,
                                                       @Nullable SSLSocketFactory sslSocketFactory) throws IOException {
        HttpURLConnection urlConnection = null;
        AtomicBoolean timedOut = null;

        try {
            // Wrapped by Firebase Performance Monitoring so the request is recorded; a URL whose
            // connection is not an HttpURLConnection fails this cast with ClassCastException.
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());

            if (urlConnection instanceof HttpsURLConnection && sslSocketFactory != null) {
                ((HttpsURLConnection) urlConnection).setSSLSocketFactory(sslSocketFactory);
            }

            if (acquisitionTimeoutMillis != -1) {
                // Armed before connecting, so one limit covers connect, upload and download
                // together; throwIfTimedOut reads the returned flag afterwards.
                timedOut = getTimeoutHandler().scheduleDisconnect(urlConnection, acquisitionTimeoutMillis);
            }

            urlConnection.setRequestMethod("POST");
            // Output is enabled only when there is a body, so a null body sends a POST with
            // nothing written.
            urlConnection.setDoOutput(postBody != null);
            urlConnection.setDoInput(true);

            if (connectionTimeoutMillis != -1) {
                urlConnection.setConnectTimeout(connectionTimeoutMillis);
            }

            if (readTimeoutMillis != -1) {
                urlConnection.setReadTimeout(readTimeoutMillis);
            }

            // Set before the caller's headers, so a caller-supplied User-Agent replaces this one.
            urlConnection.setRequestProperty("User-Agent", new UserAgent().toString());

            if (headers != null) {
                for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
                    urlConnection.setRequestProperty(headerEntry.getKey(), headerEntry.getValue());
                }
            }

            if (postBody != null) {
                OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());
                out.write(postBody);
                out.close();
            }

            try {
                // getInputStream throws IOException for HTTP error statuses, which sends control
                // to the error branch below.
                BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());

                // Response headers are copied only on success; the error path passes them into the
                // thrown exception instead.
                if (responseHeaders != null) {
                    responseHeaders.putAll(urlConnection.getHeaderFields());
                }

                return new Pair<>(IoUtils.readBytes(inputStream), getResponseCodeSafely(urlConnection));
            } catch (IOException e) {
                // we need the errorstream, check if timeout occurred
                throwIfTimedOut(timedOut);

                // The error body is best effort: a read failure is logged and the message stays
                // null.
                String errorMessage = null;

                try {
                    errorMessage = IoUtils.readString(new BufferedInputStream(urlConnection.getErrorStream()));
                } catch (IOException ex) {
                    Logger.error(TAG, "Error parsing Drm response body: " + ex.getMessage());
                }

                final int responseCode = getResponseCodeSafely(urlConnection);
                Logger.error(TAG, "Drm error: " + (responseCode != -1 ? responseCode : "undefined") + ", message: " + errorMessage);

                throw new IOException(DrmTodayException.create(responseCode, errorMessage, urlConnection.getHeaderFields(), e));
            }
        } catch (Exception e) {
            // Any failure, including the wrapped one above, becomes a timeout error once the
            // acquisition timer has fired, since the handler's disconnect is what made the request
            // fail.
            throwIfTimedOut(timedOut);
            throw e;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    @Nullable
    public static byte[] getPsshForScheme(@NonNull UUID targetScheme, @Nullable byte[] data) {
        if (data == null) {
            return null;
        }

        if (targetScheme == null) {
            throw new NullPointerException("DRM scheme can not be null!");
        }

        byte[] drmData = PsshAtomUtil.parseSchemeSpecificData(data, targetScheme);

        // We assume fallback
        if (drmData == null) {
            drmData = data;
        }

        return drmData;
    }

    @Nullable
    static byte[] buildPlayReadyHeader(@NonNull DrmProto.DrmKeyInfo keyInfo, @NonNull String laUrl) {
        if (keyInfo.chunks == null || keyInfo.chunks.length == 0) {
            Logger.error(TAG, "No KeyID found in Widevine header! Can not create Playready Header");
            return null;
        }

        if (keyInfo.chunks.length > 1) {
            // Currently we only support one KID
            Logger.warn(TAG, "More than one KeyID found in Widevine Header! Using only the first one!");
        }

        final String playReadyHeaderText = "<WRMHEADER xmlns=\"http://schemas.microsoft.com/DRM/2007/03/PlayReadyHeader\" version=\"4.0.0.0\"><DATA><PROTECTINFO><KEYLEN>16</KEYLEN><ALGID>AESCTR</ALGID></PROTECTINFO><KID>" +
                Base64.encodeToString(reorderUuidBytes(keyInfo.chunks[0]), Base64.NO_WRAP) +
                "</KID><LA_URL>" +
                laUrl +
                "</LA_URL></DATA></WRMHEADER>";

        // Writing a zero byte after each byte below gives correct UTF-16LE only for single-byte
        // characters, so the XML text and URL need to be ASCII.
        final byte[] playReadyHeaderTextBytes = playReadyHeaderText.getBytes();

        // 4 bytes = total record size
        final int totalRecordSize = 4 +
                // 2 bytes = record count
                2 +
                // 2 bytes = object type
                2 +
                // 2 bytes = data size
                2 +
                // x bytes = WRMHEADER as UTF-16 little endian
                playReadyHeaderTextBytes.length * 2;

        final ByteBuffer dataBuilder = ByteBuffer.allocate(totalRecordSize);
        dataBuilder.order(ByteOrder.LITTLE_ENDIAN);
        // The stored total includes the 10 header bytes, which is the value
        // extractUuidFromPlayReady compares against the array length.
        dataBuilder.putInt(totalRecordSize);
        dataBuilder.putShort((short) 1);
        dataBuilder.putShort((short) 1);
        dataBuilder.putShort((short) (playReadyHeaderTextBytes.length * 2));

        for (int i = 0; i < playReadyHeaderTextBytes.length; i++) {
            dataBuilder.put(playReadyHeaderTextBytes[i]);
            dataBuilder.put((byte) 0);
        }

        return dataBuilder.array();
    }

    @Nullable
    public static byte[] buildPlayReadyHeaderFromPssh(@NonNull byte[] pssh, @NonNull String laUrl) {
        try {
            final DrmProto.DrmKeyInfo keyInfo = DrmProto.DrmKeyInfo.parseFromBytes(pssh);
            return buildPlayReadyHeader(keyInfo, laUrl);
        } catch (InvalidProtocolBufferNanoException e) {
            Logger.warn(TAG, "Unable to read Widevine PSSH Header!");
        }

        return null;
    }

    /**
     * The scheme UUID is encoded big endian and stored as the single chunk, while kid becomes the
     * data field and licenseUrl and keySetId are stored as given.
     */
    public static byte[] buildPssh(@NonNull UUID scheme, @NonNull byte[] kid, @NonNull String licenseUrl, @NonNull String keySetId) {
        return createPsshBytes(uuidToBytes(scheme), licenseUrl, kid, keySetId);
    }

    /**
     * Serializes a DrmKeyInfo with mode 1 and exactly one chunk; since getWidevineUuid reads chunk
     * 0 back, a header built here yields schemeBytes as its UUID.
     */
    public static byte[] createPsshBytes(byte[] schemeBytes, String licenseUrl, byte[] contentId, String keySetId) {
        final DrmProto.DrmKeyInfo keyInfo = new DrmProto.DrmKeyInfo();
        keyInfo.mode = 1;
        keyInfo.keySetId = keySetId;
        keyInfo.data = contentId;
        keyInfo.url = licenseUrl;
        keyInfo.chunks = new byte[1][];
        keyInfo.chunks[0] = schemeBytes;
        return MessageNano.toByteArray(keyInfo);
    }

    @Nullable
    public static byte[] buildWiseplayHeader(@NonNull byte[] pssh, @NonNull String laUrl) {
        try {
            final DrmProto.DrmKeyInfo keyInfo = DrmProto.DrmKeyInfo.parseFromBytes(pssh);

            if (keyInfo.chunks == null || keyInfo.chunks.length == 0) {
                Logger.error(TAG, "No KeyID found in Widevine header! Can not create Wiseplay Header");
                return null;
            }

            final JSONObject object = new JSONObject();

            final JSONArray kids = new JSONArray();

            for (byte[] chunk : keyInfo.chunks) {
                kids.put(Base64.encodeToString(chunk, Base64.NO_WRAP));
            }

            object.put("version", "V1.0");
            object.put("contentID", Base64.encodeToString(keyInfo.data, Base64.NO_WRAP));
            object.put("kids", kids);
            object.put("enschema", "cenc");

            return object.toString().getBytes();
        } catch (Exception e) {
            Logger.warn(TAG, "Unable to read Wiseplay PSSH Header!");
        }

        return null;
    }

    public static byte[] uuidToBytes(@NonNull UUID uuid) {
        long high = uuid.getMostSignificantBits();
        long low = uuid.getLeastSignificantBits();
        byte[] buffer = new byte[16];

        // Writes the high half most significant byte first into bytes 0 to 7.
        for (int i = 0; i < 8; i++) {
            buffer[i] = (byte) (high >>> (8 * (7 - i)));
        }

        for (int i = 8; i < 16; i++) {
            // Java uses only the low six bits of a long shift count, so for i = 8 the count -8
            // acts as 56 and for i = 15 the count -64 acts as 0, which fills bytes 8 to 15 from
            // most to least significant.
            buffer[i] = (byte) (low >>> (8 * (7 - i)));
        }

        return buffer;
    }

    @Nullable
    public static SecurityLevel getSecurityLevel(@Nullable DrmSystem drmScheme) {
        synchronized (lock) {
            if (securityLevels == null) {
                securityLevels = new androidx.collection.SimpleArrayMap<>(3);

                if (isSchemeSupported(DrmSystem.Oma)) {
                    securityLevels.put(DrmSystem.Oma, SecurityLevel.SOFTWARE);
                }

                DrmSecurityProbe.populateSecurityLevels(securityLevels);

                if (Build.MANUFACTURER.equals("Amazon") && Build.MODEL.startsWith("AFT")) {
                    securityLevels.put(DrmSystem.Playready, SecurityLevel.SECURE_MEDIA_PATH);
                }
            }

            return drmScheme != null ? securityLevels.get(drmScheme) : null;
        }
    }

    /**
     * The decoded bytes go straight to the PlayReady object parser, so they must start with its
     * 4-byte length field.
     */
    public static UUID uuidFromBase64Pssh(String base64Pssh) {
        return extractUuidFromPlayReady(Base64.decode(base64Pssh, Base64.DEFAULT));
    }

    /**
     * Parses a PlayReady object: a little-endian 4-byte total length that must equal the array
     * length, a 2-byte record count, then records each made of a 2-byte type and a 2-byte size.
     * Records of other types are skipped by their size; the first type 1 record's text supplies
     * the Base64 between KID tags, which kidToUuid converts. Returns null when no type 1 record
     * exists.
     */
    public static UUID extractUuidFromPlayReady(byte[] data) {
        final ByteBuffer dataBuffer = ByteBuffer.wrap(data);
        dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
        final int dataLength = dataBuffer.getInt();

        if (dataLength != data.length) {
            throw new IllegalArgumentException("Data length and expected length do not match: " + data.length + " != " + dataLength);
        }

        final short numRecords = dataBuffer.getShort();
        int numBytes;

        for (short i = 0; i < numRecords; i++) {
            final char recordType = dataBuffer.getChar();

            if (recordType != 1) {
                final char skipSize = dataBuffer.getChar();
                dataBuffer.position(dataBuffer.position() + skipSize);
                continue;
            }

            if (recordType == 1) {
                // Found record
                final char size = dataBuffer.getChar();
                final StringBuilder headerTextBuilder = new StringBuilder();
                numBytes = 0;

                // The size counts bytes, two per character, so a 600-byte record yields 300
                // characters; only the low byte of each character is kept.
                while (numBytes < size) {
                    final char currentChar = (char) dataBuffer.get();
                    headerTextBuilder.append(currentChar);
                    numBytes += 2;
                    // skip next byte of word
                    dataBuffer.get();
                }

                final String headerText = headerTextBuilder.toString();
                final int kidStartIndex = headerText.indexOf("<KID>");
                final int kidEndIndex = headerText.indexOf("</KID>");
                // A missing KID tag makes indexOf return -1, so substring throws rather than the
                // method returning null.
                final String kidBase64 = headerText.substring(kidStartIndex + 5, kidEndIndex);
                return kidToUuid(kidBase64);
            }
        }

        return null;
    }

    @Nullable
    public static UUID getWidevineUuid(byte[] pssh) {
        try {
            final DrmProto.DrmKeyInfo keyInfo = DrmProto.DrmKeyInfo.parseFromBytes(pssh);

            if (keyInfo.chunks != null && keyInfo.chunks.length > 0) {
                return uuidFromBytes(keyInfo.chunks[0]);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            Logger.error(TAG, "Unable to parse Widevine header from given data!");
        }

        return null;
    }

    /**
     * -1 stands for an unreadable status, which the error log shows as undefined.
     */
    private static int getResponseCodeSafely(@NonNull HttpURLConnection conn) {
        try {
            return conn.getResponseCode();
        } catch (IOException e) {
            Logger.error(TAG, "Error parsing Drm response code: " + e.getMessage());
        }

        return -1;
    }

    /**
     * Probes once under lock in a fixed order: Widevine by creating a media DRM instance,
     * Playready and Wiseplay by asking the platform, Oma only if registered with PlayerSDK, and
     * Clearkey always, so the list is never empty. Callers get an unmodifiable view.
     */
    public static List<DrmSystem> getSupportedSchemes() {
        synchronized (lock) {
            if (supportedSchemes == null) {
                supportedSchemes = new ArrayList<>();
                addSchemeIfSupported(PlayerConstants.WIDEVINE_UUID, DrmSystem.Widevine, true);
                addSchemeIfSupported(PlayerConstants.PLAYREADY_UUID, DrmSystem.Playready, false);
                addSchemeIfSupported(PlayerConstants.WISEPLAY_UUID, DrmSystem.Wiseplay, false);

                if (PlayerSDK.isDrmSystemRegistered(DrmSystem.Oma)) {
                    supportedSchemes.add(DrmSystem.Oma);
                }

                supportedSchemes.add(DrmSystem.Clearkey);
            }

            return Collections.unmodifiableList(supportedSchemes);
        }
    }

    @NonNull
    private static List<DrmSystem> getSchemesExcluding(@Nullable Set<DrmSystem> excludedSchemes) {
        if (excludedSchemes == null || excludedSchemes.isEmpty()) {
            return getSupportedSchemes();
        }

        List<DrmSystem> filteredSchemes = new ArrayList<>();

        for (DrmSystem scheme : getSupportedSchemes()) {
            if (!excludedSchemes.contains(scheme)) {
                filteredSchemes.add(scheme);
            }
        }

        return filteredSchemes;
    }

    private static ConnectionTimeoutHandler getTimeoutHandler() {
        return HandlerHolder.instance;
    }

    public static boolean isDeniedByServerError(@NonNull Exception e) {
        // Like the other exception checks, this is false on API 19 and below.
        if (Util.SDK_INT > 19) {
            return ExceptionChecks.isDeniedByServer(e);
        } else {
            return false;
        }
    }


    /**
     * Runs on the main looper, so a timeout fires even while the calling thread is blocked in
     * network I/O. The message holds only a weak reference to the connection; if that connection
     * has already been collected, the flag stays false.
     */
    private static final class ConnectionTimeoutHandler extends Handler {
        private static final int MESSAGE_TIMEOUT = 1;

        ConnectionTimeoutHandler() {
            super(Looper.getMainLooper());
        }

        @NonNull
        private AtomicBoolean scheduleDisconnect(HttpURLConnection connection, long timeout) {
            AtomicBoolean timedOut = new AtomicBoolean(false);
            Message msg = obtainMessage(MESSAGE_TIMEOUT, new Pair<>(new WeakReference<>(connection), timedOut));
            sendMessageDelayed(msg, timeout);
            return timedOut;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_TIMEOUT) {
                @SuppressWarnings("unchecked")
                Pair<WeakReference<HttpURLConnection>, AtomicBoolean> p = (Pair<WeakReference<HttpURLConnection>, AtomicBoolean>) msg.obj;
                HttpURLConnection c = p.first.get();

                if (c != null) {
                    p.second.set(true);
                    c.disconnect();
                }
            }
        }
    }

    // Names the DRM session manager calls these by.
    public static boolean isProvisioningError(@NonNull Exception e) { return isNotProvisionedError(e); }
    /**
     * Each of these aliases forwards its arguments unchanged to the matching helper above.
     */
    public static boolean isUnsupportedScheme(@NonNull Exception e) { return isUnsupportedSchemeError(e); }
    public static boolean isProvisioningResponseError(@NonNull Exception e) { return isDeniedByServerError(e); }
    @Nullable public static byte[] getRawHeader(@NonNull UUID targetScheme, @Nullable byte[] data) { return getPsshForScheme(targetScheme, data); }
    @Nullable public static UUID getWidevineKeyId(byte[] pssh) { return getWidevineUuid(pssh); }
    @Nullable public static UUID getPlayReadyKeyId(byte[] data) { return extractUuidFromPlayReady(data); }
    @Nullable public static byte[] createPlayReadyHeader(@NonNull byte[] pssh, @NonNull String laUrl) { return buildPlayReadyHeaderFromPssh(pssh, laUrl); }
    @Nullable public static byte[] createWiseplayHeader(@NonNull byte[] pssh, @NonNull String laUrl) { return buildWiseplayHeader(pssh, laUrl); }
    /**
     * Arguments map onto buildPssh as kid to scheme, contentId to kid, provider to licenseUrl and
     * policy to keySetId, so the key ID becomes the single chunk and contentId the data field.
     */
    public static byte[] createWidevineHeader(@NonNull UUID kid, @NonNull byte[] contentId, @NonNull String provider, @NonNull String policy) { return buildPssh(kid, contentId, provider, policy); }
    public static String keyIdToString(@Nullable byte[] keyId) { return toHexString(keyId); }
    // DRMtoday's Widevine header carries the key ID bytes as content ID.
    public static byte[] contentIdFromKeyId(@NonNull UUID kid) { return uuidToBytes(kid); }

    /**
     * The outer methods reach these instanceof checks only after their SDK_INT test.
     */
    @RequiresApi(19)
    private static final class ExceptionChecks {

        public static boolean isDeniedByServer(@NonNull Exception e) {
            return e instanceof DeniedByServerException;
        }

        private static boolean isNotProvisioned(@NonNull Exception e) {
            return e instanceof NotProvisionedException;
        }

        private static boolean isUnsupportedScheme(@NonNull Exception e) {
            return e instanceof UnsupportedSchemeException;
        }

    }

}
