/*
 * Keeps one process-wide WebSocket session to the IM server. connect builds an asynchronous
 * socket, and the inner WsListener drives everything after that: it marks the status, starts the
 * heartbeat on connect and schedules a backed-off reconnect on error or disconnect. Incoming JSON
 * texts with a code field update LitePal rows, or are stored and broadcast over EventBus, and are
 * then forwarded to the WsListenerMine callback. The heartbeat, the reconnect task and sendMsg
 * share sendTime as a liveness clock, while isClosed and mStatus decide whether reconnect may run.
 * init must be called before getInstance returns anything.
 */
package com.im.immine;

import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.im.immine.activity.ConversationMineActivity;
import com.im.immine.been.MsgConversation;
import com.im.immine.been.MsgConversationCountBean;
import com.im.immine.been.MsgConversationSend;
import com.im.immine.been.ReConverMessageBean;
import com.im.immine.been.RpSendUnread;
import com.lzy.okgo.OkGo;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.norvivex.common.utils.GsonUtil;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.SPutils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class WsManager{

    private WebSocket ws;
    /**
     * Base endpoint; the IM token is appended directly to it on both first connect and reconnect.
     */
    private String url = HttpUtils.serverUrl("wss://203.0.113.10:61616/websocket?AppKey=YOUR_APP_KEY&prod_type=2&IMToken=");
    private Context context;
    /**
     * Last time a message was sent or a code 50/6 message arrived; 0 means the 90-second timeout
     * check in heartbeatTask is off.
     */
    private long sendTime = 0;
    /**
     * Created on the thread that constructs the singleton, so init must run on a thread with a
     * Looper; the heartbeat and reconnect tasks run there.
     */
    private Handler mHandler = new Handler();
    private int reconnectCount = 0;// 重连次数
    private long minInterval = 3000;// 重连最小时间
    private long maxInterval = 60000;// 重连最大时间
    /**
     * Null until the first connect; reconnect refuses to schedule while it is CONNECTING, so
     * callbacks must move it off CONNECTING before calling reconnect.
     */
    private WsStatus mStatus;//连接状态
    /**
     * Set by disconnect and cleared only by connectSoket; while true, reconnect schedules nothing.
     */
    private boolean isClosed;// 主动断开后不再重连


    /**
     * 发送心跳包
     */
    private Runnable heartbeatTask = new Runnable() {

        @Override
        public void run() {
            // Example: if sendTime was 100 s ago, the 90-second limit is exceeded, so the
            // heartbeat stops and the socket is closed; isClosed stays false here, so the
            // resulting onDisconnected schedules a reconnect.
            if (sendTime > 0 && System.currentTimeMillis() - sendTime >= 90*1000) {
                LogUtil.e("超过时间没反应 重新初始化连接");
                cancelHeartbeat();
                ws.disconnect();
                return;
            }
            // The ping does not touch sendTime, so only real sends and received messages move the
            // timeout clock.
            ws.sendText("ping");

            // Reposts itself, so one startHeartbeat keeps it running every 30 seconds until
            // cancelHeartbeat removes it.
            mHandler.postDelayed(this, HEARTBEAT_INTERVAL);
        }
    };

    public WsListenerMine wsListenerMine;

    private final static int CONNECT_TIMEOUT = 5000;         // 连接超时时长

    private final static int FRAME_QUEUE_SIZE = 5;           // 发送缓冲区的帧队列的大小

    private final static long HEARTBEAT_INTERVAL = 30*1000;

    private static WsManager mInstance;

    private WsManager(Context context) {
        this.context = context;
    }


    /**
     * Double-checked lazy creation; only the first caller's Context is kept and later arguments
     * are ignored.
     */
    public static WsManager init(Context context) {
        if (mInstance == null) {
            synchronized (WsManager.class) {
                if (mInstance == null) {
                    mInstance = new WsManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns null until init has been called.
     */
    public static WsManager getInstance() {
        return mInstance;
    }


    /**
     * The listener is stored before connecting so that callbacks from the new socket can reach it.
     */
    public WsManager connect( String appToken, WsListenerMine wsListenerMine) {
        this.wsListenerMine = wsListenerMine;
        connectSoket(appToken);
        return this;
    }


    public void connectSoket(String appToken) {

        try {

            // Closing the old socket also sets isClosed, so the flag is cleared right after to let
            // this new session reconnect on failure.
            disconnect(); // 断开之前的连接
            isClosed = false;
            // connectAsynchronously returns at once; success or failure arrives later through
            // WsListener. Missing close frames are not tolerated, and the send queue is limited to
            // 5 frames.
            ws = new WebSocketFactory().createSocket(url + appToken, CONNECT_TIMEOUT)                    // 设置连接超时
                    .addHeader("user-agent", "android")                    // 添加头部
                    .setFrameQueueSize(FRAME_QUEUE_SIZE)
                    .setMissingCloseFrameAllowed(false)
                    .addListener(new WsListener())               // 设置监听
                    .connectAsynchronously();
            setStatus(WsStatus.CONNECTING);
            LogUtil.e("第一次连接");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * 开始重连
     */
    public void reconnect() {


        // Without a network the attempt is dropped and the backoff count reset; a later connect or
        // socket callback must start it again.
        if (!isNetConnect()) {
            reconnectCount = 0;
            LogUtil.e("重连失败网络不可用");
            return;
        }

        // Schedules only for a session not closed on purpose, whose socket exists but is not open,
        // and which is not already connecting, so repeated callbacks do not stack tasks.
        if (!isClosed && ws != null && !ws.isOpen() &&

                getStatus() !=
                WsStatus.CONNECTING) {

            reconnectCount++;
            setStatus(WsStatus.CONNECTING);
            cancelHeartbeat();

            // Backoff: attempts 1 to 3 wait 3000 ms; attempt 4 waits 3000*2=6000 ms and attempt 5
            // waits 9000 ms; from attempt 22 (3000*20=60000) the wait stays capped at 60000 ms.
            long reconnectTime = minInterval;
            if (reconnectCount > 3) {
                long temp = minInterval * (reconnectCount - 2);
                reconnectTime = temp > maxInterval ? maxInterval : temp;
            }
            LogUtil.e("准备开始第%d次重连,重连间隔%d -- url:%s" + reconnectCount + "---" +  reconnectTime + "---" + url);
            mHandler.postDelayed(mReconnectTask, reconnectTime);
        } else {
            LogUtil.e("沒有重连");
        }


    }

    /**
     * Resets the backoff so the next failure starts again at 3 seconds, and drops any pending
     * reconnect task.
     */
    public void cancelReconnect() {
        reconnectCount = 0;
        mHandler.removeCallbacks(mReconnectTask);
    }

    /**
     * 重连
     */
    private Runnable mReconnectTask = new Runnable() {
        @Override
        public void run() {
            // The token is read when the task runs, so a token cleared by a code 2 message comes
            // back empty here.
            String appToken = SPutils.getString(context, "imAppTokenMerchant", "");
            LogUtil.e("=============token===========");

            reconnectSoket(appToken);

        }
    };

    /**
     * Unlike connectSoket, it neither closes the previous socket nor touches isClosed or status;
     * the status stays CONNECTING from reconnect until a WsListener callback changes it.
     */
    private void reconnectSoket(String appToken) {

        try {

            LogUtil.e(url + "======================");
            ws = new WebSocketFactory().createSocket(url + appToken, CONNECT_TIMEOUT)                    // 设置连接超时
                    .addHeader("user-agent", "android")                    // 添加头部
                    .setFrameQueueSize(FRAME_QUEUE_SIZE)
                    .setMissingCloseFrameAllowed(false)
                    .addListener(new WsListener())               // 设置监听
                    .connectAsynchronously();
            LogUtil.e("重新连接*");
        } catch (IOException e) {
            e.printStackTrace();
        }


    }




    /**
     * 开启心跳
     */
    public void startHeartbeat() {
        // The first ping goes out 30 seconds after connect, not immediately.
        mHandler.postDelayed(heartbeatTask, HEARTBEAT_INTERVAL);
    }

    /**
     * 关闭心跳
     */
    public void cancelHeartbeat() {
        // Zeroing sendTime disarms the 90-second check for the next heartbeat run.
        sendTime = 0;
        mHandler.removeCallbacks(heartbeatTask);
    }

    public void setStatus(WsStatus status) {
        this.mStatus = status;
    }


    public WsStatus getStatus() {
        return mStatus;
    }

    public void disconnect() {
        // Marks the close as intentional before closing, so the onDisconnected that follows does
        // not reconnect.
        isClosed = true;
        cancelHeartbeat();
        if (ws != null) {
            ws.disconnect();
        }
    }

    /**
     * 发送消息
     */
    public void sendMsg(MsgConversationSend msgContextBean){
        // With no socket the message is dropped; otherwise it is sent as JSON and starts the
        // 90-second liveness clock.
        if(ws!= null){
            ws.sendText(GsonUtil.gsonString(msgContextBean));
            sendTime = System.currentTimeMillis();
        }

    }

    private boolean isNetConnect() {
        // Counts as online only when an active network exists and reports CONNECTED.
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }



    private void getDate() {
        // GET to the unread-count endpoint; the callback returns on an empty body and otherwise
        // does nothing with it.
        HttpUtils.useImGet(OkGo.getContext(), "/wpim-seller/queryallunreadmessagecount", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String body) {
                if (body.isEmpty()) {
                    return;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object myEvent) {
    }

    /**
     * Each socket gets a new instance, and it reads and writes the enclosing manager's state.
     */
    class WsListener extends WebSocketAdapter{
        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            LogUtil.e(text + "---返回的消息--");
                // Any text lacking the substring code is ignored before parsing; a JSON error or a
                // missing integer code throws out of this callback.
                if (!text.contains("code")){
                    return;
                }
                JSONObject jsonObject = new JSONObject(text);
                int code = jsonObject.getInt("code");

                LogUtil.e(code + "==========code=====");

                switch (code){
                    // Code 0: sets isCode to 0 on every stored MsgConversation row with the
                    // returned msgRandomStr, then forwards the raw text.
                    case 0:
                        String msgRandomStr = jsonObject.getString("msgRandomStr");
                        ContentValues values = new ContentValues();
                        values.put("isCode",0);
                        DataSupport.updateAll(MsgConversation.class,values,"msgRandomStr = ?",msgRandomStr);
                        if (wsListenerMine != null) wsListenerMine.onTextMessage(websocket, text);
                        break;
                    // Code 2: clears the saved token and closes the session; disconnect sets
                    // isClosed, so the reconnect call below schedules nothing and a new connect is
                    // needed.
                    case 2:
                        SPutils.setString(context,"imAppTokenMerchant","");
                        cancelHeartbeat();
                        disconnect();
                        cancelReconnect();
                        reconnect();
                        break;
                    // Code 50: copies the payload into a ListBean marked isCode 1, stores it,
                    // posts it on EventBus, refreshes sendTime and forwards the text.
                    case 50:
                        LogUtil.e("=========50========");
                        ReConverMessageBean msgConversation = GsonUtil.gsonToBean(text, ReConverMessageBean.class);
                        MsgConversationCountBean.DataBean.ListBean msg = new MsgConversationCountBean.DataBean.ListBean();
                        msg.setAppKey(msgConversation.getData().getAppKey());
                        msg.setIsCode(1);
                        msg.setMsgContext(msgConversation.getData().getMsgContext());
                        msg.setMsgDelflag(msgConversation.getData().getMsgDelflag());
                        msg.setMsgSendTime(msgConversation.getData().getMsgSendTime());
                        msg.setMsgSentStatus(msgConversation.getData().getMsgSentStatus());
                        msg.setMsgConversationType(msgConversation.getData().getMsgConversationType());
                        msg.setMsgReceiverId(msgConversation.getData().getMsgReceiverId());
                        msg.setMsgSenderId(msgConversation.getData().getMsgSenderId());
                        msg.setMsgOffLine(msgConversation.getData().getMsgOffLine());
                        msg.setMsgReceivedStatus(msgConversation.getData().getMsgReceivedStatus());
                        msg.setMsgType(msgConversation.getData().getMsgType());
                        msg.setMsgContext(msgConversation.getData().getMsgContext());
                        msg.setMsgRandomStr(msgConversation.getData().getMsgRandomStr());
                        ConversationMineActivity.store(msg);
                        EventBus.getDefault().post(msg);

                       /*
                         * 客户端收到消息后恢复连接保活计时
                         */
                        sendTime=System.currentTimeMillis();

                        if (wsListenerMine != null) wsListenerMine.onTextMessage(websocket, text);

                        break;
                    // Code 6 gets the same handling as code 50.
                    case 6:
                        ReConverMessageBean msgC = GsonUtil.gsonToBean(text, ReConverMessageBean.class);
                        MsgConversationCountBean.DataBean.ListBean msgList = new MsgConversationCountBean.DataBean.ListBean();
                        msgList.setAppKey(msgC.getData().getAppKey());
                        msgList.setIsCode(1);
                        msgList.setMsgContext(msgC.getData().getMsgContext());
                        msgList.setMsgDelflag(msgC.getData().getMsgDelflag());
                        msgList.setMsgSendTime(msgC.getData().getMsgSendTime());
                        msgList.setMsgSentStatus(msgC.getData().getMsgSentStatus());
                        msgList.setMsgConversationType(msgC.getData().getMsgConversationType());
                        msgList.setMsgReceiverId(msgC.getData().getMsgReceiverId());
                        msgList.setMsgSenderId(msgC.getData().getMsgSenderId());
                        msgList.setMsgOffLine(msgC.getData().getMsgOffLine());
                        msgList.setMsgReceivedStatus(msgC.getData().getMsgReceivedStatus());
                        msgList.setMsgType(msgC.getData().getMsgType());
                        msgList.setMsgContext(msgC.getData().getMsgContext());
                        msgList.setMsgRandomStr(msgC.getData().getMsgRandomStr());
                        ConversationMineActivity.store(msgList);
                        EventBus.getDefault().post(msgList);

                        /*
                         * 客户端收到消息后恢复连接保活计时
                         */
                        sendTime=System.currentTimeMillis();

                        if (wsListenerMine != null) wsListenerMine.onTextMessage(websocket, text);
                        break;

                    // Other codes are parsed and logged but not forwarded.
                    default:
                        break;
                }

        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers)
                throws Exception {
            super.onConnected(websocket, headers);

            setStatus(WsStatus.CONNECT_SUCCESS);
            LogUtil.e(websocket.getState() + "连接成功**");

            //进行数据拉取
            EventBus.getDefault().post(new RpSendUnread());


            startHeartbeat();

            // Also removes any reconnect still queued from an earlier failure, and resets the
            // backoff count.
            cancelReconnect();
            if (wsListenerMine != null) {
                wsListenerMine.onConnected(websocket, headers);
            }
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception)
                throws Exception {
            super.onConnectError(websocket, exception);

            LogUtil.e("连接错误**");
            // The status must leave CONNECTING before reconnect runs, or its guard would skip
            // scheduling.
            setStatus(WsStatus.CONNECT_FAIL);
            reconnect();
            if (wsListenerMine != null) {
                wsListenerMine.onConnectError(websocket, exception);
            }
        }

        @Override
        public void onDisconnected(WebSocket websocket,
                                   WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame,
                                   boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            LogUtil.e( "断开连接**");
            if (wsListenerMine != null) {
                wsListenerMine.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            }
            // Set before reconnect for the same guard reason; an intentional disconnect still
            // stops at isClosed.
            setStatus(WsStatus.CONNECT_FAIL);
            reconnect();
        }

    }
}
