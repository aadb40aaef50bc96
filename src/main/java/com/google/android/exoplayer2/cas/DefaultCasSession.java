/*
 * Runs one conditional-access session on API 26 and later as a state machine driven by
 * onMediaCasEvent, which updates state, opens the MediaCas session and starts license requests.
 * Provisioning and license requests go to RequestHandler on a dedicated HandlerThread and are
 * executed through MediaCasCallback. The request and its response are then posted as a Pair to
 * ResponseHandler on the constructor's looper. There a response is used only if its request is
 * still the pending one, and it is then passed to mediaCas.sendEvent. PIDs registered with addPid
 * are sent to the SoC once EVENT_CAS_SOC_SESSION_ID supplies casSessionId.
 */
package com.google.android.exoplayer2.cas;

import android.annotation.SuppressLint;
import android.media.MediaCas;
import android.media.MediaCasException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;
import android.util.SparseIntArray;

import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.util.Log;

@RequiresApi(api = 26)
public class DefaultCasSession<T extends CasMediaCrypto> implements CasSession<T> {

  /**
   * Used as Message.what by both handlers: it routes a request to its executor method and its
   * response to onProvisionResponse or onKeyResponse.
   */
  private static final int MSG_PROVISION = 0;
  private static final int MSG_KEY_REQUEST = 1;
  private static final String TAG = "DefaultCasSession";
  /**
   * Passed as the target of every ProvisionRequest built in requestProvisioning.
   */
  private static final String CERTIFICATE_URL = "https://www.googleapis.com/certificateprovisioning/v1/devicecertificates/create?key=YOUR_API_KEY";
  private final HandlerThread requestThread;
  private final ResponseHandler responseHandler;
  private final RequestHandler requestHandler;
  private SessionCallback<T> callback;
  private MediaCasCallback requestExecutor;
  private boolean ready;
  /**
   * Identity token: only a response whose request is this exact object is used, so replacing or
   * clearing it makes earlier responses stale.
   */
  private Object pendingKeyRequest;
  private Exception error;
  private final MediaCasApi<T> mediaCas;
  private MediaCas.Session mediaSession;
  private int sessionId;
  /**
   * -1 until EVENT_CAS_SOC_SESSION_ID supplies the SoC session; until then initializeSoc and
   * addPid send nothing to the SoC.
   */
  private int casSessionId;
  private int state;
  private Object pendingProvisionResponse;
  /**
   * Set of registered PIDs, with each key mapping to itself.
   */
  private SparseIntArray pids;

  public DefaultCasSession(int sessionId, MediaCasApi<T> mediaCas,
                           MediaCasCallback requestExecutor,
                           Looper looper,
                           SessionCallback<T> callback) {
    this.sessionId = sessionId;
    this.requestExecutor = requestExecutor;
    this.callback = callback;
    this.mediaCas = mediaCas;
    this.casSessionId = -1;
    this.mediaSession = null;
    this.pids = new SparseIntArray();

    // RequestHandler drops every request while state is STATE_ERROR.
    state = STATE_ERROR;

    responseHandler = new ResponseHandler(looper);
    // Executor calls run on this thread, so they don't block the looper that delivers responses.
    requestThread = new HandlerThread("CasRequestHandler");
    requestThread.start();
    requestHandler = new RequestHandler(requestThread.getLooper());
  }

  private void setError(Exception e) {
    error = new CasSessionException(e);
    Log.e(TAG, "onError: " + e);
  }

  /**
   * Runs on the response looper. An exception response or a failed sendEvent goes to
   * handleException; otherwise the license bytes are sent as EVENT_LICENSE_RESPONSE with arg 0 and
   * state becomes STATE_READY.
   */
  private void onKeyResponse(Object request, Object response){

    Log.e(TAG, "onKeyResponse!");

    // Reference comparison, so a response for a replaced or cleared request is ignored.
    if (request != pendingKeyRequest) {
      return;
    }
    pendingKeyRequest = null;
    if (response instanceof Exception) {
      handleException((Exception) response);
      return;
    }
    try{
      mediaCas.sendEvent(EVENT_LICENSE_RESPONSE, 0, (byte[]) response);
      Log.d(TAG, "LICENSE_RESPONSE");
      state = STATE_READY;
    }catch(Exception e){
      handleException(e);
    }
  }

  /**
   * A NotProvisionedException asks the callback for individualization with null data instead of
   * recording an error.
   */
  private void handleException(Exception e) {
    if (e instanceof MediaCasException.NotProvisionedException) {
      callback.onIndividualizationRequest(this, null);
    } else {
      setError(e);
    }
  }

  /**
   * Matches requests the same way as onKeyResponse, but reports outcomes to callback: onFailure
   * for an exception response or a failed sendEvent, and onSuccess only after the provisioning
   * bytes are delivered.
   */
  private void onProvisionResponse(Object request, Object response) {

    if (request != pendingProvisionResponse) {
      // This event is for a previous provisioning request.
      return;
    }
    pendingProvisionResponse = null;
    if (response instanceof Exception) {
      callback.onFailure((Exception)response);
      return;
    }
    try {
      mediaCas.sendEvent(EVENT_PROVISION_RESPONSE, 0, (byte[]) response);
    } catch (Exception e) {
      callback.onFailure(e);
      return;
    }
    callback.onSuccess();
  }

  /**
   * Replacing pendingKeyRequest makes the response to any earlier license request stale.
   */
  private void requestLicense(byte[] initData){
    pendingKeyRequest = new MediaCasApi.KeyRequest(initData, null);
    requestHandler.enqueue(MSG_KEY_REQUEST, pendingKeyRequest, true);
  }

  @Override
  public boolean isReady() {
    return ready;
  }

  @Override
  public int getSessionId() {
    return sessionId;
  }

  @Override
  public void restore(byte[] saveSessionData) throws MediaCasException {
  }

  @Override
  public MediaCas.Session getMediaSession() {
    return mediaSession;
  }

  /**
   * Sends the token bytes decoded with the platform default charset, followed by a string made
   * from the single byte 0x01; a MediaCasException is only logged.
   */
  @Override
  public void provision(byte[] token) {
    Log.e(TAG, "acquire");
    byte[] id = { 0x01 };
    try {
      mediaCas.provision(new String(token) + new String(id));
    } catch (MediaCasException e) {
      Log.e(TAG, "Error provisioning");
    }
  }

  @Override
  public int getSessionFlags() {
    return 0;
  }

  @Override
  public CasSessionException getError() {
    return null;
  }

  @Override
  public int getState() {
    return state;
  }

  /**
   * Returns false without sending anything until casSessionId is known, and also on any exception
   * from sendEvent. Otherwise it sends init_data1 as a SoC command, then for each PID a PID_SET
   * with the PID in little-endian order followed by init_data2 as a command, and finally a PID_SET
   * of two zero bytes. E.g. PID 0x1234 is sent as {0x34, 0x12}.
   */
  public boolean initializeSoc() {
    Log.d(TAG,"initAmSoC: session: "+ casSessionId);
    if (casSessionId == -1) {
      return false;
    }
    byte[] init_data1 = new byte[8];
    byte[] init_data2 = new byte[8];
    init_data1[0] = 0;
    init_data1[1] = (byte) 0xFD;
    init_data2[0] = 0;
    init_data2[1] = (byte) 0xFF;
    try {
      mediaCas.sendEvent(EVENT_SOC_COMMAND, casSessionId, init_data1);
      // Send each registered pid followed by a command.
      byte[] init_data_pid  =  new byte[2];
      byte[] init_data_pid1 =  new byte[2];
      // SparseIntArray iterates its keys in ascending order, so the PIDs are sent sorted.
      for (int index = 0; index < pids.size(); index++) {
        int pid = pids.keyAt(index);
        init_data_pid[0] = (byte) (pid & 0xFF);
        init_data_pid[1] = (byte) ((pid >> 8) & 0xFF);
        Log.d(TAG, "initAmSoC: pid " + pid);
        mediaCas.sendEvent(EVENT_SOC_PID_SET, casSessionId, init_data_pid);
        mediaCas.sendEvent(EVENT_SOC_COMMAND, casSessionId, init_data2);
      }
      mediaCas.sendEvent(EVENT_SOC_PID_SET, casSessionId, init_data_pid1);
    }
    catch (Exception e) {
      Log.d(TAG,"initAmSoC"+e.toString());
      return false;
    }
    Log.d(TAG,"initAmSoC Done");
    return true;
  }

  /**
   * Maps each MediaCas event to a state change or a log line; events not listed, including unknown
   * codes, set STATE_ERROR.
   */
  public void onMediaCasEvent(int event, int arg, byte[] data ) {

    switch(event) {

      case EVENT_INDIVIDUALIZATION_REQUEST:
        Log.d(TAG, "INDIVIDUALIZATION_REQUEST");
        state = STATE_PROVISIONING;
        callback.onIndividualizationRequest(this, data);
        break;
      case EVENT_INDIVIDUALIZATION_COMPLETE:
        Log.d(TAG,"INDIVIDUALIZATION_COMPLETE");
        try {
          // The session is opened only after individualization completes; a failure sets
          // STATE_ERROR, which stops RequestHandler from executing requests.
          mediaSession = mediaCas.openSession();
          state = STATE_OPENED;
        } catch (MediaCasException e) {
          Log.e(TAG,"MediaCAS Open Session Error:"+e.getMessage());
          state = STATE_ERROR;
        }
        break;

      case EVENT_LICENSE_REQUEST:
        Log.d(TAG, "LICENSE_REQUEST");
        // Starts an asynchronous license request with the event data as init data; the response
        // arrives in onKeyResponse.
        requestLicense(data);
        state = STATE_LICENSE_REQUESTED;
        break;
      case EVENT_LICENSE_RENEWAL_REQUEST:
        Log.d(TAG, "LICENSE_RENEWAL_REQUEST EVENT: NOT HANDLED");
        break;
      case EVENT_LICENSE_RENEWAL_URL:
        Log.d(TAG, "LICENSE_RENEWAL_URL:" + new String(data));
        break;
      case EVENT_LICENSE_CAS_READY:
        Log.d(TAG,"LICENSE_CAS_READY");
        state = STATE_READY;
        break;

      case EVENT_LICENSE_CAS_RENEWAL_READY:
        Log.d(TAG, "LICENSE_CAS_RENEWAL_READY EVENT: NOT HANDLED");
        break;

      case EVENT_LICENSE_REMOVAL:
        Log.d(TAG, "LICENSE_REMOVAL EVENT: NOT HANDLED");
        break;
      case EVENT_LICENSE_REMOVED:
        Log.d(TAG, "LICENSE_REMOVED EVENT: NOT HANDLED");
        state = STATE_ERROR;
        break;

      case EVENT_CAS_SOC_SESSION_ID:
        Log.d(TAG, "CAS_SOC_SESSION_ID: arg:" + arg + " data:" + new String(data));
        // Storing the id first lets initializeSoc push the PIDs that addPid recorded earlier.
        casSessionId = arg;
        initializeSoc();
        break;
      case EVENT_UNIQUE_ID:
        Log.d(TAG, "UNIQUE_ID EVENT: NOT HANDLED");
        break;
      case EVENT_QUERY_UNIQUE_ID:
        Log.d(TAG, "QUERY_UNIQUE_ID EVENT: NOT HANDLED");
        break;

      case EVENT_PLUGIN_ERROR:
        Log.e(TAG, "CAS Plugin Return Error: arg" + arg + " data:" + new String(data));
        state = STATE_ERROR;
        break;

      case EVENT_SET_PARENTAL_CONTROL_AGE:
        Log.d(TAG, "SET_PARENTAL_CONTROL_AGE EVENT: NOT HANDLED");
        break;
      case EVENT_ACCESS_DENIED_BY_PARENTAL_CONTROL:
        Log.d(TAG, "ACCESS_DENIED_BY_PARENTAL_CONTROL EVENT: NOT HANDLED");
        break;
      case EVENT_AGE_RESTRICTION_UPDATED:
        Log.d(TAG, "AGE_RESTRICTION_UPDATED EVENT: NOT HANDLED");
        break;

      default:
        Log.e(TAG, "unexpected onMediaCasEvent: " + event + " - data: " + new String(data));
        state = STATE_ERROR;
        break;
    }
  }

  public void onSessionError(Exception excep) {
  }

  /**
   * The only place ready is set; isReady reports it.
   */
  public void setReady() {
    ready = true;
  }

  @Override
  public boolean release() {
    responseHandler.removeCallbacksAndMessages(MSG_PROVISION);
    responseHandler.removeCallbacksAndMessages(MSG_KEY_REQUEST);
    requestHandler.removeCallbacksAndMessages(pendingKeyRequest);
    // Ends the request thread; clearing pendingKeyRequest and pendingProvisionResponse makes any
    // response already posted to ResponseHandler stale before callback is used.
    requestThread.quit();
    state = STATE_ERROR;
    pendingKeyRequest = null;
    pendingProvisionResponse = null;
    error = null;
    callback = null;
    requestExecutor = null;
    return true;
  }

  /**
   * Replaces pendingProvisionResponse, so only the latest provisioning response reaches the
   * callback.
   */
  public void requestProvisioning(byte[] initData) {
    Log.e(TAG, "provision>>: " + initData);
    pendingProvisionResponse = new MediaCasApi.ProvisionRequest(initData, CERTIFICATE_URL);
    requestHandler.enqueue(MSG_PROVISION, pendingProvisionResponse, true);
  }

  /**
   * Records pid once, ignoring duplicates. If the SoC session exists it resends the whole PID set
   * through initializeSoc; otherwise it returns false, and the PID is sent when
   * EVENT_CAS_SOC_SESSION_ID arrives.
   */
  public boolean addPid(int pid) {
    Log.d(TAG,"setAmSoC: pid: "+ pid +" session: "+ casSessionId);
    if (pids.get(pid, -1) == -1 ){
      pids.put(pid,pid);
    }
    if (casSessionId == -1) {
      return false;
    }
    initializeSoc();
    return true;
  }


  /**
   * Receives provisioning outcomes and individualization requests; calls made from handleException
   * and the response handlers run on the response looper.
   */
  public interface SessionCallback<T extends CasMediaCrypto> {


    void onSuccess();

    void onFailure(Exception e);

    void onIndividualizationRequest(DefaultCasSession<T> session, byte[] initData);
  }

  @SuppressLint("HandlerLeak")
  private class ResponseHandler extends Handler {
    public ResponseHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      @SuppressWarnings("unchecked")
      Pair<Object, Object> requestAndResponse = (Pair<Object, Object>) msg.obj;
      Object request = requestAndResponse.first;
      Object response = requestAndResponse.second;
      switch (msg.what) {
        case MSG_PROVISION:
          onProvisionResponse(request, response);
          break;
        case MSG_KEY_REQUEST:
          onKeyResponse(request, response);
          break;
      }
    }
  }

  @SuppressLint("HandlerLeak")
  private class RequestHandler extends Handler {
    public RequestHandler(Looper looper) {
      super(looper);
    }

    /**
     * Posts a {@code request} to the corresponding request handler.
     *
     * @param what The type of the request, either {@link #MSG_PROVISION} or
     *     {@link #MSG_KEY_REQUEST}.
     * @param request Either {@link MediaCasApi.ProvisionRequest}
     *     or {@link MediaCasApi.KeyRequest}.
     * @param allowRetry Whether retrying is allowed.
     */
    void enqueue(int what, Object request, boolean allowRetry) {
      // allowRetry travels as arg1, encoded as 1 or 0.
      obtainMessage(what, allowRetry ? 1 : 0, 0, request).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
      if (state == STATE_ERROR) {
        return;
      }
      Object request = msg.obj;
      Object response;
      try {
        switch (msg.what) {
          case MSG_PROVISION:
            response = requestExecutor.executeProvisionRequest((MediaCasApi.ProvisionRequest) request);
            break;
          case MSG_KEY_REQUEST:
            response = requestExecutor.executeKeyRequest((MediaCasApi.KeyRequest) request);
            break;
          default:
            throw new RuntimeException();
        }
      } catch (Exception e) {
        response = e;
      }
      responseHandler
          .obtainMessage(msg.what, Pair.create(request, response))
          .sendToTarget();
    }
  }
}
