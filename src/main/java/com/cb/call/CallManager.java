package com.cb.call;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.cb.http.BaseResponse;
import com.cb.http.model.CallModel;
import com.cb.http.model.UserModel;
import com.cb.rtc.RtcManager;
import com.cb.videocall.CallMiniHelper;
import com.cb.websocket.WebscoketManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.common.handler.ThreadPool;
import com.net.httpworker.entity.UserData;
import com.net.httpworker.entity.anchor.AnchorData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import com.cb.rtm.im.IMCore;
import com.cb.rtm.im.entity.custom.TextMessage;
import com.cb.rtm.im.service.MessageService;
import com.net.httpworker.entity.StoryRespond;
import io.reactivex.disposables.Disposables;
import model.ChatMessage;

import account.AccountManager;
import analytics.AnalyticsTracker;
import call.AgreeCallObserver;
import app.picker.AppContextHolder;
import app.route.DialogRouter;
import app.websocket.handler.ProductRequest;
import app.websocket.handler.ResponseObserver;
import callstate.CallState;
import config.AppConfig;
import contract.CallView;
import event.BusEvent;
import io.agora.rtc.RtcEngine;
import io.reactivex.disposables.Disposable;
import media.RtcEventCallback;
import session.CallSession;

/**
 * One video call at a time, from either side: places it through the backend (/v1/call/make), hears
 * the host's answer, an incoming invite and the other side's cancel over the long connection (push
 * 1000, hang-up by the server 2003), joins the RTC channel once the call is answered, counts the
 * connected seconds and ends the call on the backend (/v1/call/end). The screen and the records are
 * the subclass's (CommonCallManager).
 */
public abstract class CallManager implements RtcEventCallback, WebscoketManager.SocketCallback {
    public static final int STATE_IDLE = 0;
    public static final int STATE_RINGING = 1;
    public static final int STATE_CONNECTED = 2;
    /** Seconds an unanswered call rings before it ends as missed. */
    public static final long RING_SECONDS = 30;
    /** Seconds the caller's Decline stays disabled while the call rings. */
    public static final long WAIT_SECONDS = 10;
    /** The source of a recorded call: it rings here and, taken, plays its host's answer script. */
    public static final String STRATEGY_CALL = "strategy_call";

    /** Where the call started; skipPreview joins the channel without a camera preview first. */
    public static class CallInfo {
        public final String source;
        public boolean skipPreview = true;

        public CallInfo(String source) {
            this.source = source;
        }

        public String getStrategyName() {
            return source;
        }
    }

    public interface CallStateListener {
        void onCallStateChange(int state);
    }

    private final List<CallStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final Map<String, AnchorData> anchors = new HashMap<>();
    private final CallModel callModel = new CallModel();
    private final Runnable ringTimeout = () -> {
        sendMissedCallRecord();
        closeCall("ring timeout", false);
    };
    private final Runnable tick = this::tick;

    private CallInfo callInfo;
    private CallState callState;
    private int currentState = STATE_IDLE;
    private boolean caller;
    private boolean answered;
    private String callerId = "";
    private String calleeId = "";
    private String peerId = "";
    private String callerUid;
    private String calleeUid;
    private String anchorId = "";
    private String channelName = "";
    private String appToken = "";
    private String roomId = "";
    private int callType;
    /** A call placed here waits for its answer: its screen shows the countdown once it is up. */
    private boolean waiting;
    private boolean finishPage;
    /** The seconds the account's diamonds still pay for, when the backend tells them (they are running out). */
    private int freeSeconds;
    private Activity callActivity;
    private CallView callView;
    private CallSession callSession;
    private MediaPlayer ring;
    private boolean initialized;
    private final Map<String, Disposable> disposables = new HashMap<>();
    /** The account's diamonds, asked for as an incoming call rings; null until they come. */
    public final MutableLiveData<Integer> answerChecks = new MutableLiveData<>();

    /** Once logged in: sets up the RTC engine with this manager's callbacks and listens for call pushes. */
    public void init(String[] args) {
        if (initialized) return;
        initialized = true;
        Context context = AppContextHolder.context;
        RtcManager rtc = RtcManager.getInstance();
        rtc.init(context, String.valueOf(AppConfig.appId), versionName(context));
        if (rtc.getListener() != null) rtc.getListener().addListener(this);
        synchronized (WebscoketManager.INSTANCE.getCallbacks()) {
            WebscoketManager.INSTANCE.getCallbacks().add(this);
        }
        EventBus.getDefault().register(this);
    }

    private static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // ---- the subclass's part ----

    protected abstract void saveVideoCallRecord(CallState callState);

    public abstract void saveCancelCallRecord();

    public abstract void sendMissedCallRecord();

    public abstract void sendRefuseCallRecord();

    protected abstract void onCallConnected();

    protected abstract void notifyCallEnded(String callId);

    protected abstract boolean isBusy();

    public abstract void jumpToCallActivity();

    protected abstract void releaseCallResources();

    protected abstract void dispatchCallEvent(String caller);

    protected abstract void openRechargeForCall();

    protected abstract void handleCallAnswered();

    public abstract void resetCallState();

    // ---- placing and answering ----

    /**
     * Calls a host. Refused while another call goes on or while matching or paying; a recorded call
     * (strategy_call) that rings here, once taken, goes on as a call to its host that plays her answer script.
     */
    public void startCall(String userId, String source) {
        if (userId == null || userId.isEmpty()) return;
        boolean script = STRATEGY_CALL.equals(source) && !isCaller() && currentState == STATE_RINGING
                && callInfo != null && STRATEGY_CALL.equals(callInfo.source);
        if ((isCalling() && !script) || isBusy()) {
            showToast(AppContextHolder.context.getString(R.string.str_call_busy));
            return;
        }
        String me = AccountManager.getInstance().getUserId();
        begin(true, me, userId, source);
        callerUid = me;
        calleeUid = userId;
        if (script) {
            // The recorded call is taken: it no longer ends as missed.
            ThreadPool.INSTANCE.getMainHandler().getValue().removeCallbacks(ringTimeout);
            playScript(userId);
            return;
        }
        ProductRequest body = new ProductRequest().add(userId, "anchor_id").add(source, "source");
        callModel.execute(callModel.getCallService().makeCall(body.build()), null, new ResponseObserver<JsonElement>() {
            @Override
            public void onSuccess(BaseResponse<JsonElement> response) {
                if (!isCaller() || !userId.equals(calleeId) || currentState != STATE_RINGING) return;
                if (response.code == 4) {
                    reset();
                    openRechargeForCall();
                } else if (!response.isSuccess() || response.data == null || !response.data.isJsonObject()) {
                    refused(response.msg);
                } else {
                    JsonObject call = response.data.getAsJsonObject();
                    channelName = str(call, "channel_name");
                    roomId = str(call, "room_id");
                    appToken = str(call, "app_token");
                    freeSeconds = call.has("free_seconds") ? call.get("free_seconds").getAsInt() : 0;
                    jumpToCallActivity();
                    loadAnchor(userId);
                    waiting = true;
                    showCallPage();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (isCaller() && currentState == STATE_RINGING) refused(e.getMessage());
            }
        });
    }

    private void begin(boolean asCaller, String from, String to, String source) {
        caller = asCaller;
        answered = false;
        callerId = from;
        calleeId = to;
        peerId = asCaller ? to : from;
        anchorId = peerId;
        callInfo = new CallInfo(source);
        callState = new CallState(source);
        callType = 1;
        waiting = false;
        freeSeconds = 0;
        setState(STATE_RINGING);
        ThreadPool.postToMainDelayed(RING_SECONDS * 1000, ringTimeout);
    }

    /**
     * The host's answer script (/v1/user/answer_script/v2) plays on the call screen: her video, her
     * lines at their seconds, then the blurred video with the VIP popup. The call stays unanswered.
     */
    private void playScript(String hostId) {
        stopRing();
        CallInfo call = callInfo;
        UserModel model = new UserModel(null);
        model.request(model.api().getAnswerScript(new ProductRequest().add(hostId, "anchor_id").build()), null,
                new ResponseObserver<StoryRespond>() {
                    @Override
                    public void onSuccess(BaseResponse<StoryRespond> response) {
                        StoryRespond story = response.data;
                        if (story == null || callInfo != call || callView == null) return;
                        callView.startCall();
                        callView.aboutCallBtn(true);
                        callView.playFakeVideo(story.getVideo_url(), story.getVoice());
                        String me = AccountManager.getInstance().getUserId();
                        if (story.getList() != null) for (StoryRespond.Line line : story.getList()) {
                            ChatMessage message = IMCore.getService(MessageService.class)
                                    .generateIMMessage(hostId, me, new TextMessage(line.getContent()));
                            ThreadPool.postToMainDelayed(line.getSecond() * 1000L, () -> {
                                if (callInfo == call && callView != null) callView.receiveFakeMessage(message);
                            });
                        }
                        ThreadPool.postToMainDelayed(story.getBlur_second() * 1000L, () -> {
                            if (callInfo == call && callView != null) callView.blurredFakeVideo();
                        });
                    }
                });
    }

    private void refused(String message) {
        showErrorMessage(message == null ? AppContextHolder.context.getString(R.string.str_call_refuse) : message, false);
        sendRefuseCallRecord();
        if (callView != null) callView.anchorBusy();
        closeCall("refused", false);
    }

    /** The callee takes the call: the backend is told, then the channel is joined. */
    public void agreeCall() {
        if (isCaller() || currentState != STATE_RINGING) return;
        ProductRequest body = new ProductRequest().add(channelName, "channel_name");
        callModel.execute(callModel.getCallService().agreeCall(body.build()), null, new AgreeCallObserver(null, this));
    }

    /**
     * The backend's answer to taking the call (AgreeCallObserver): the call is answered; too few
     * diamonds for a minute of the host (code 4) open the recharge dialog with the bundle, any other
     * refusal tells the screen, and Pick Up comes back.
     */
    public void agreeAnswered(BaseResponse<?> response, Bundle bundle) {
        if (currentState != STATE_RINGING) return;
        if (response != null && response.isSuccess()) {
            answer();
            return;
        }
        if (response != null && response.code == 4) DialogRouter.showDialog("8101", bundle);
        else dispatchCallEvent("accept_call_failed");
        if (callView != null) callView.aboutCallBtn(true);
    }

    /** Pick Up is for the callee of a call still ringing. */
    public boolean cannotAnswer() {
        return isCaller() || currentState != STATE_RINGING;
    }

    /** Answering needs a minute of the host: with fewer diamonds (once known) the recharge dialog opens instead. */
    public boolean failsChecks(Integer diamonds) {
        AnchorData host = anchors.get(anchorId);
        int price = host == null || host.getCall_price() == null ? 0 : host.getCall_price().getCall_price();
        if (diamonds == null || diamonds >= price) return false;
        // The balance may change in the recharge dialog: the next Pick Up leaves it to the backend.
        answerChecks.setValue(null);
        openRechargeForCall();
        return true;
    }

    private void answer() {
        answered = true;
        stopRing();
        ThreadPool.INSTANCE.getMainHandler().getValue().removeCallbacks(ringTimeout);
        handleCallAnswered();
    }

    /** Decline or cancel on the ringing screen. */
    public void HangupOutCall() {
        if (currentState != STATE_RINGING) return;
        if (isCaller()) saveCancelCallRecord();
        else sendRefuseCallRecord();
        closeCall(isCaller() ? "cancel" : "refuse", false);
    }

    /** Hangs up: a connected call ends with its record, a ringing one as cancelled or declined. */
    public void endCall() {
        if (currentState == STATE_CONNECTED) {
            saveVideoCallRecord(callState);
            closeCall("hang up", true);
        } else {
            HangupOutCall();
        }
    }

    public void finishCallWithReason(String reason, boolean fromMatched) {
        if (currentState == STATE_CONNECTED) saveVideoCallRecord(callState);
        closeCall(reason, false);
    }

    /** A call push came through FCM: the long connection carries the invite itself. */
    public void receiveFcmPush(String remoteId) {
        Log.i("[ CallManager ]", "fcm call push from " + remoteId);
        if (!isCalling()) WebscoketManager.INSTANCE.connect();
    }

    /** Ends the call on the backend and here. */
    public void closeCall(String reason, boolean showLoading) {
        if (currentState == STATE_IDLE) return;
        boolean complete = currentState == STATE_CONNECTED;
        callModel.endCall(channelName, reason, complete);
        String callId = channelName;
        finishPage = showLoading;
        reset();
        releaseCallResources();
        notifyCallEnded(callId);
    }

    private void reset() {
        ThreadPool.INSTANCE.getMainHandler().getValue().removeCallbacks(ringTimeout);
        ThreadPool.INSTANCE.getMainHandler().getValue().removeCallbacks(tick);
        stopRing();
        disposables.clear();
        answered = false;
        setState(STATE_IDLE);
    }

    // ---- the long connection ----

    /** Push 1000: {action: invite | accept | refuse | cancel, channel_name, ...}. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallPush(BusEvent event) {
        if (event.getCode() != 1000 || event.getArgs() == null || event.getArgs().length == 0) return;
        Object data = event.getArgs()[0];
        if (data == null) return;
        JsonObject push = JsonParser.parseString(data.toString()).getAsJsonObject();
        String action = str(push, "action");
        String channel = str(push, "channel_name");
        if ("invite".equals(action)) {
            invited(push);
            return;
        }
        if (!channel.equals(channelName) || currentState == STATE_IDLE) return;
        switch (action) {
            case "accept":
                if (isCaller() && currentState == STATE_RINGING) answer();
                break;
            case "refuse":
                if (currentState == STATE_RINGING) refused(null);
                break;
            case "cancel":
                if (currentState == STATE_RINGING) {
                    saveCancelCallRecord();
                    closeCall("cancelled", false);
                }
                break;
            default:
                break;
        }
    }

    private void invited(JsonObject push) {
        String from = str(push, "caller_id");
        String channel = str(push, "channel_name");
        if (isCalling() || isBusy()) {
            callModel.endCall(channel, "busy", false);
            return;
        }
        begin(false, from, AccountManager.getInstance().getUserId(),
                STRATEGY_CALL.equals(str(push, "strategy_name")) ? STRATEGY_CALL : "receive_call");
        channelName = channel;
        roomId = str(push, "room_id");
        appToken = str(push, "app_token");
        callerUid = str(push, "caller_uid");
        calleeUid = str(push, "callee_uid");
        freeSeconds = push.has("free_seconds") ? push.get("free_seconds").getAsInt() : 0;
        // A recorded call rings until the user takes it, which disposes this task: its ring's timeout.
        if (STRATEGY_CALL.equals(callInfo.source)) disposables().put("story_user_not_operation",
                Disposables.fromRunnable(() -> ThreadPool.INSTANCE.getMainHandler().getValue().removeCallbacks(ringTimeout)));
        jumpToCallActivity();
        loadAnchor(from);
        answerChecks.setValue(null);
        new UserModel(null).loadUserInfo(user -> {
            if (user instanceof UserData && channel.equals(channelName)) answerChecks.setValue(((UserData) user).getDiamonds());
        });
    }

    /** Push 2003: the server ended the call (the other side hung up). */
    @Override
    public void onHandupCallByServer(String data) {
        ThreadPool.runOnMainThread(() -> {
            if (data != null && !str(JsonParser.parseString(data).getAsJsonObject(), "channel_name").equals(channelName)) return;
            finishCallWithReason("hang up by server", false);
        });
    }

    /** Push 2005: the call goes on with another peer. */
    @Override
    public void onTransferCall(String data) {
        ThreadPool.runOnMainThread(() -> {
            if (data == null || callState == null) return;
            peerId = str(JsonParser.parseString(data).getAsJsonObject(), "peer_id");
            callState.setRedirected(true);
        });
    }

    // ---- the RTC engine ----

    public void joinChannel(int uid) {
        RtcManager rtc = RtcManager.getInstance();
        if (rtc.getInitialized() && rtc.getEngine() != null) {
            rtc.getEngine().joinChannel(appToken, channelName, "", uid);
        } else {
            Log.e("[ RtcManager ]", "RtcManager not init");
        }
    }

    @Override
    public void joinChannelSuccess(String channel, int uid, int elapsed) {
        ThreadPool.runOnMainThread(() -> {
            if (!answered || currentState != STATE_RINGING || !channel.equals(channelName)) return;
            setState(STATE_CONNECTED);
            refreshCameraState();
            onCallConnected();
        });
    }

    @Override
    public void userJoined(int uid, int elapsed, String channel) {
        ThreadPool.runOnMainThread(() -> {
            if (callView != null && currentState == STATE_CONNECTED) callView.setupRemoteView(uid);
        });
    }

    @Override
    public void userOffline(int uid, int reason, String channel) {
        ThreadPool.runOnMainThread(() -> {
            if (currentState == STATE_CONNECTED && String.valueOf(uid).equals(getRemoteUid())) {
                finishCallWithReason("remote left", false);
            }
        });
    }

    @Override
    public void networkQuality(int uid, int txQuality, int rxQuality) {
        if (Math.max(txQuality, rxQuality) >= 4 && callView != null) callView.networkBad(uid);
    }

    @Override
    public void bannedByServer(String channel) {
        ThreadPool.runOnMainThread(() -> finishCallWithReason("banned by server", false));
    }

    @Override
    public void joinChannelFailed(String channel) {
        ThreadPool.runOnMainThread(() -> finishCallWithReason("join channel failed", false));
    }

    @Override
    public void closeOrOpenAudio() {
    }

    @Override
    public void closeOrOpenVideo() {
    }

    /** The camera follows the permission: with it the local view shows, without it the video is muted. */
    public void refreshCameraState() {
        boolean granted = ContextCompat.checkSelfPermission(AppContextHolder.context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        RtcEngine engine = RtcManager.getInstance().getEngine();
        if (engine != null) engine.muteLocalVideoStream(!granted);
        String uid = isCaller() ? callerUid : calleeUid;
        if (granted && callSession != null && uid != null && !uid.isEmpty()) callSession.setupLocalView(Integer.parseInt(uid));
    }

    /** Starts the call timer: each second the duration grows and the screen shows it. */
    public void startCallTimer() {
        // The connected task runs on the engine's and the server's threads: the timer is (re)started on the main
        // thread only, where it ticks, so that one chain of ticks runs.
        ThreadPool.runOnMainThread(() -> {
            ThreadPool.INSTANCE.getMainHandler().getValue().removeCallbacks(tick);
            ThreadPool.postToMainDelayed(1000, tick);
        });
    }

    private void tick() {
        if (currentState != STATE_CONNECTED || callState == null) return;
        callState.setDuration(callState.getDuration() + 1);
        if (callView != null) callView.updateCallDuration(callState.getDuration(), freeSeconds > 0, freeSeconds);
        ThreadPool.postToMainDelayed(1000, tick);
    }

    /** The ring of an incoming call, looped until it is answered or ends. */
    public void startRing() {
        if (isCaller() || currentState != STATE_RINGING || ring != null) return;
        ring = MediaPlayer.create(AppContextHolder.context, R.raw.call_ring);
        if (ring != null) {
            ring.setLooping(true);
            ring.start();
        }
    }

    private void stopRing() {
        if (ring != null) {
            ring.release();
            ring = null;
        }
    }

    // ---- what the screen and the tasks read ----

    private void loadAnchor(String id) {
        UserModel model = new UserModel(null);
        model.request(model.api().getProfileRx(new ProductRequest().add(id, "anchor_id").build()), null,
                new ResponseObserver<AnchorData>() {
                    @Override
                    public void onSuccess(BaseResponse<AnchorData> response) {
                        if (response.data == null) return;
                        anchors.put(id, response.data);
                        if (callView != null && id.equals(anchorId)) callView.updateUserInfo(response.data);
                    }
                });
    }

    public AnchorData getAnchorData(String id) {
        return anchors.get(id);
    }

    private void setState(int state) {
        currentState = state;
        for (CallStateListener listener : stateListeners) listener.onCallStateChange(state);
    }

    public void addCallStateListener(CallStateListener listener) {
        stateListeners.add(listener);
    }

    public int getCurrentState() {
        return currentState;
    }

    public boolean isCalling() {
        return currentState != STATE_IDLE;
    }

    public boolean isConnected() {
        return currentState == STATE_CONNECTED;
    }

    public boolean isCaller() {
        return caller;
    }

    /** True when this side placed the call: it comes in to the host, who picks up; the caller has no Pick Up. */
    public boolean isIncoming() {
        return caller;
    }

    public CallInfo getCallInfo() {
        return callInfo;
    }

    public CallInfo getCurrentCall() {
        return callInfo;
    }

    /** Named tasks of the call, disposed of by name. */
    public Map<String, Disposable> disposables() {
        return disposables;
    }

    /** Whom a call placed back goes to: the other side. */
    public String callTarget() {
        return peerId;
    }

    public CallState getCallState() {
        return callState;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getPeerId() {
        return peerId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getCallerUid() {
        return callerUid;
    }

    public String callerUid() {
        return callerUid;
    }

    public String getCalleeUid() {
        return calleeUid;
    }

    public String calleeUid() {
        return calleeUid;
    }

    /** The other side's RTC uid. */
    public String getRemoteUid() {
        return caller ? calleeUid : callerUid;
    }

    /** The other side's user id, to whom in-call messages go. */
    public String peerUid() {
        return peerId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String channelName() {
        return channelName;
    }

    public Context appContext() {
        return AppContextHolder.context;
    }

    public CallModel callModel() {
        return callModel;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getCallType() {
        return callType;
    }

    public Activity getCallActivity() {
        return callActivity;
    }

    /** The call screen; it is also the view and the session the manager drives. */
    public void setCallActivity(Activity activity) {
        // One call screen at a time: the screen opened again for the call replaces the one left behind.
        if (callActivity != null && callActivity != activity) callActivity.finish();
        callActivity = activity;
        callView = activity instanceof CallView ? (CallView) activity : null;
        callSession = activity instanceof CallSession ? (CallSession) activity : null;
        if (callView != null) showCallPage();
    }

    /**
     * Once the screen is up (after its set-up): a ringing screen that has not shown the host yet
     * shows the one held, and a call placed and not yet answered starts its countdown.
     */
    private void showCallPage() {
        ThreadPool.INSTANCE.getMainHandler().getValue().post(() -> {
            CallView view = callView;
            if (view == null || currentState != STATE_RINGING) return;
            AnchorData anchor = anchors.get(anchorId);
            if (anchor != null && !view.isLoadUserInfo()) view.updateUserInfo(anchor);
            if (waiting) {
                waiting = false;
                view.connecWait(WAIT_SECONDS);
            }
        });
    }

    /** Whether the call's last end asked for the end page (a connected call hung up here). */
    public boolean showsFinishPage() {
        return finishPage;
    }

    public CallView getCallView() {
        return callView;
    }

    public CallSession getCallSession() {
        return callSession;
    }

    /** The screen was left for the bubble; the manager keeps the call. */
    public void exitMiniMode() {
        Log.i("[ CallManager ]", "exitMiniMode");
    }

    /** Back from the bubble as CallMiniHelper ends a mini call: the screen opens and a connected call's set-up runs again. */
    public void openCallPage() {
        if (isCalling()) CallMiniHelper.INSTANCE.endMiniCall();
    }

    public void showErrorMessage(String message, boolean close) {
        showToast(message);
        if (close) closeCall(message, false);
    }

    public static void showToast(String message) {
        ThreadPool.runOnMainThread(() -> Toast.makeText(AppContextHolder.context, message, Toast.LENGTH_SHORT).show());
    }

    public void trackEvent(String name) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("anchor_id", anchorId);
        params.put("source", callInfo == null ? "" : callInfo.source);
        AnalyticsTracker.INSTANCE.track(name, params);
    }

    private static String str(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }
}
