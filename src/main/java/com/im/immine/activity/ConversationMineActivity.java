/*
 * Builds the chat with one counterpart around the shared list chatList, which the ImChatMessage
 * adapter renders. initData works out receiverId and this side's mineId, and addData relies on
 * them to load stored rows. The send path stores the row with isCode 1, shows it, then hands the
 * wire copy to WsManager. Images and files are uploaded first, and only the returned path is sent.
 * Incoming rows arrive through imMsg, and server answers through onTextMessage, which sets isCode
 * 0 on the row with the matching msgRandomStr. onDestroy detaches both hooks so a closed screen
 * receives nothing.
 */
package com.im.immine.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.im.immine.R;
import com.im.immine.WsListenerMine;
import com.im.immine.WsManager;
import com.im.immine.adapter.EmojiAdapter;
import com.im.immine.adapter.ImChatMessage;
import com.im.immine.been.EmojiEntity;
import com.im.immine.been.MsgContextBean;
import com.im.immine.been.MsgContextSend;
import com.im.immine.been.MsgConversation;
import com.im.immine.been.MsgConversationCountBean;
import com.im.immine.been.MsgConversationSend;
import com.im.immine.been.ReConverMessageBean;
import com.im.immine.been.RpImGood;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.lzy.okgo.model.HttpParams;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.GsonUtil;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.utils.UserInfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The chat with one buyer. Earlier messages come from the stored rows, new ones from the socket
 * (WsManager posts each on EventBus; while open this screen is its listener, told of refusals);
 * text, emoji, an image, a file (SelectFileActivity, result 96) or a product (ImGoodActivity,
 * result 94) go out through WsManager.sendMsg and are stored too.
 */
public class ConversationMineActivity extends BaseActivity implements View.OnClickListener, ILvItemClick,
        WsListenerMine, TakePhoto.TakeResultListener {
    /**
     * The IM ids that count as this shop's side in a shop conversation (type 2): the logged-in
     * admin's.
     */
    public static ListAdmineBean getListAdmineBean;
    /**
     * Emoji per pager page; EmojiAdapter gets the page index and this size, so with the delete key
     * a page has 32 cells, four full rows of the 8 columns.
     */
    private static final int PAGE_SIZE = 31;
    private ListView lvChat;
    private EditText etContent;
    private ViewPager vpEmoji;
    private View llMore;
    private ImChatMessage chatMessage;
    /**
     * Rows in the order they reached this screen; the adapter shows them in this order, so click
     * positions index straight into this list.
     */
    private List<MsgConversationCountBean.DataBean.ListBean> chatList = new ArrayList<>();
    private TakePhoto takePhoto;
    /**
     * The counterpart: filters the stored rows and the incoming events, and is the msgReceiverId
     * of every message sent from here.
     */
    private String receiverId;
    /**
     * Sender id of this side's own rows, built in initData.
     */
    private String mineId;
    /**
     * Copied onto every outgoing message; 1 when the starting Intent did not carry the extra.
     */
    private int msgConversationType;
    /**
     * May be null; it is passed on to the goods picker and, when present, parsed into product
     * messages.
     */
    private String zoneId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_conversation_mine);
        lvChat = findViewById(R.id.lv_chat);
        etContent = findViewById(R.id.et_content);
        vpEmoji = findViewById(R.id.vp_emoji);
        llMore = findViewById(R.id.ll_more);
        // All six buttons share this activity as listener, and onClick tells them apart by id.
        for (int id : new int[]{R.id.tv_emoji, R.id.tv_more, R.id.tv_send, R.id.tv_image, R.id.tv_file, R.id.tv_good}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        receiverId = intent.getStringExtra("appUserId");
        // A conversation-list row supplies appUserId, while an order only has userId.
        if (TextsUtils.isEmpty(receiverId)) {
            receiverId = intent.getStringExtra("userId");
        }
        msgConversationType = intent.getIntExtra("msgConversationType", 1);
        zoneId = intent.getStringExtra("zoneId");
        mineId = "admin" + UserInfoUtil.getAdminId(this);
        // A new instance on each open, so the static list holds exactly this admin's id and
        // nothing left from an earlier screen.
        getListAdmineBean = new ListAdmineBean();
        getListAdmineBean.getData().getList().add(mineId);
        // The gallery picker reports through takeSuccess, takeFail and takeCancel, but only after
        // onActivityResult forwards the result to it.
        takePhoto = new TakePhotoImpl(this, this);

        chatMessage = new ImChatMessage(this);
        // Resend taps from message rows reach click with the row's position.
        chatMessage.setClick(this);
        lvChat.setAdapter(chatMessage);
        initEmoji();
        // Registered after the adapter exists, because imMsg and onTextMessage update it.
        EventBus.getDefault().register(this);
        WsManager.getInstance().wsListenerMine = this;
    }

    @Override
    public void addData() {
        // The stored messages to and from this buyer, oldest first.
        List<MsgConversation> rows = DataSupport.where("msgSenderId = ? or msgReceiverId = ?", receiverId, receiverId)
                .find(MsgConversation.class);
        // Each stored row becomes the same ListBean type that send and WsManager produce, so the
        // adapter handles one row type.
        for (MsgConversation row : rows) {
            MsgConversationCountBean.DataBean.ListBean msg = new MsgConversationCountBean.DataBean.ListBean();
            msg.setMsgSenderId(row.getMsgSenderId());
            msg.setMsgReceiverId(row.getMsgReceiverId());
            msg.setMsgType(row.getMsgType());
            msg.setMsgConversationType(row.getMsgConversationType());
            msg.setMsgSendTime(row.getMsgSendTime());
            msg.setMsgRandomStr(row.getMsgRandomStr());
            msg.setIsCode(row.getIsCode());
            // ListBean keeps the content as JSON text, so the stored object is serialised back to
            // a string.
            msg.setMsgContext(GsonUtil.gsonString(row.getMsgContext()));
            chatList.add(msg);
        }
        chatMessage.setChatMessageList(chatList);
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(getIntent().getStringExtra("userNickname"));
    }

    /**
     * The emoji of assets/emoji.json in pages of PAGE_SIZE, each page a grid that ends with the
     * delete key.
     */
    private void initEmoji() {
        // Final because the anonymous PagerAdapter below reads it.
        final List<View> pages = new ArrayList<>();
        try {
            // Only the first line is read, so the whole emoji list must sit on one line of the
            // asset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("emoji.json")));
            List<EmojiEntity.EmojiListBean> emojiList = GsonUtil.gsonToBean(reader.readLine(), EmojiEntity.class).getEmojiList();
            reader.close();
            // One page per started block of PAGE_SIZE: 62 emoji make pages 0 and 1, and 63 make a
            // third page holding one emoji.
            for (int i = 0; i * PAGE_SIZE < emojiList.size(); i++) {
                GridView gridView = new GridView(this);
                gridView.setNumColumns(8);
                EmojiAdapter emojiAdapter = new EmojiAdapter(this, emojiList, i, PAGE_SIZE);
                emojiAdapter.setClick(new ILvItemClick() {
                    @Override
                    public void click(View v, int position) {
                        if (v.getId() == R.id.tv_delete) {
                            // A DEL key-down removes the character before the cursor, as the soft
                            // keyboard would.
                            etContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        } else {
                            // The emoji cell is an EditText; its text goes in at the cursor, not
                            // at the end.
                            etContent.getText().insert(etContent.getSelectionStart(), ((EditText) v).getText());
                        }
                    }
                });
                gridView.setAdapter(emojiAdapter);
                pages.add(gridView);
            }
        } catch (Exception e) {
            // A missing or malformed asset leaves the pager with the pages built so far, possibly
            // none; the chat itself still works.
            e.printStackTrace();
        }
        vpEmoji.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so identity decides the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same prebuilt GridView is added each time; destroyItem removes it so that it
                // can be added again later.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_emoji) {
            // The emoji panel and the more panel exclude each other: opening one hides the other,
            // and a second tap closes it.
            llMore.setVisibility(View.GONE);
            vpEmoji.setVisibility(vpEmoji.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.tv_more) {
            vpEmoji.setVisibility(View.GONE);
            llMore.setVisibility(llMore.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.tv_send) {
            String content = TextsUtils.getTexts(etContent);
            if (TextsUtils.isEmpty(content)) {
                Uiutils.showToast("请输入内容");
                return;
            }
            MsgContextSend msgContext = new MsgContextSend();
            msgContext.setContent(content);
            // Type 1 is text; the fresh UUID ties the server's answer, the stored row and a later
            // resend to this message.
            send(1, msgContext, UUID.randomUUID().toString());
            etContent.setText("");
        } else if (id == R.id.tv_image) {
            takePhoto.onPickFromGallery();
        } else if (id == R.id.tv_file) {
            // The file comes back in onActivityResult, recognised by result code 96 rather than by
            // this request code.
            startActivityForResult(new Intent(this, SelectFileActivity.class), 96);
        } else if (id == R.id.tv_good) {
            Intent intent = new Intent(this, ImGoodActivity.class);
            intent.putExtra("zoneId", zoneId);
            // The chosen product comes back under result code 94; zoneId goes along for the
            // picker.
            startActivityForResult(intent, 94);
        }
    }

    /**
     * Sends one message to the buyer, stores it and shows it. isCode 1 until the server answers
     * code 0 for its msgRandomStr.
     */
    private void send(int msgType, MsgContextSend msgContext, String msgRandomStr) {
        // The wire copy carries no sender id, only the receiver.
        MsgConversationSend msgSend = new MsgConversationSend();
        msgSend.setMsgConversationType(msgConversationType);
        msgSend.setMsgType(msgType);
        msgSend.setMsgRandomStr(msgRandomStr);
        msgSend.setMsgReceiverId(receiverId);
        // The portrait goes into the content before both copies are made, so the stored row also
        // shows it.
        msgContext.setSenderUserPortrait(UserInfoUtil.getUserHeadimg(this));
        msgSend.setMsgContext(msgContext);

        // The local copy mirrors the wire copy, using the same content JSON and msgRandomStr.
        MsgConversationCountBean.DataBean.ListBean msg = new MsgConversationCountBean.DataBean.ListBean();
        msg.setMsgSenderId(mineId);
        msg.setMsgReceiverId(receiverId);
        msg.setMsgType(msgType);
        msg.setMsgConversationType(msgConversationType);
        // The local clock gives the send time of this side's own rows.
        msg.setMsgSendTime(System.currentTimeMillis());
        msg.setMsgRandomStr(msgRandomStr);
        msg.setIsCode(1);
        msg.setMsgContext(GsonUtil.gsonString(msgContext));
        save(msg);
        // stored before it goes, so the server's refusal finds the row
        WsManager.getInstance().sendMsg(msgSend);
    }

    /**
     * Stores the message and adds it to the list.
     */
    private void save(MsgConversationCountBean.DataBean.ListBean msg) {
        // The row is stored first, then shown; the adapter gets the whole list again.
        store(msg);
        chatList.add(msg);
        chatMessage.setChatMessageList(chatList);
    }

    /**
     * Stores the message with its content as a MsgConversation row; WsManager stores each incoming
     * one, whatever screen is open.
     */
    public static void store(MsgConversationCountBean.DataBean.ListBean msg) {
        MsgConversation row = new MsgConversation();
        row.setMsgSenderId(msg.getMsgSenderId());
        row.setMsgReceiverId(msg.getMsgReceiverId());
        row.setMsgType(msg.getMsgType());
        row.setMsgConversationType(msg.getMsgConversationType());
        row.setMsgSendTime(msg.getMsgSendTime());
        row.setMsgRandomStr(msg.getMsgRandomStr());
        row.setIsCode(msg.getIsCode());
        // The JSON text is parsed back into a MsgContextBean for the row's content.
        row.setMsgContext(GsonUtil.gsonToBean(msg.getMsgContext(), MsgContextBean.class), 1);
        // Every call inserts a new row, and a resend updates the existing row instead of calling
        // this.
        row.save();
    }

    /**
     * Uploads the picked image (msgType 2) or file (3), then sends its address.
     */
    private void upLoad(final File file, final int msgType) {
        HttpParams params = new HttpParams();
        params.put("file", file);
        // Image and file share one upload endpoint; the form field is "file".
        HttpUtils.postParams(this, "/upload/uploadImage?useType=im", true, params, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // Only a non-empty body with code 1 counts as success; anything else shows the
                // upload-failed toast and sends nothing.
                if (!json.isEmpty() && JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                    // The returned relative path is appended to the fixed host to form the address
                    // that is sent.
                    String url = "https://www.shop.example" + GsonUtil.gsonToBean(json, UpLoadBean.class).data;
                    MsgContextSend msgContext = new MsgContextSend();
                    if (msgType == 2) {
                        msgContext.setImageUri(url);
                    } else {
                        msgContext.setFileUrl(url);
                        msgContext.setName(file.getName());
                        // Size in kilobytes as a fraction: a 3072-byte file gives 3.0.
                        msgContext.setSize(file.length() / 1024.0);
                    }
                    send(msgType, msgContext, UUID.randomUUID().toString());
                } else {
                    Uiutils.showToast("上传失败");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TakePhoto must see every result so that its gallery pick reaches takeSuccess.
        takePhoto.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 96) {
            upLoad(new File(data.getStringExtra("path")), 3);
        } else if (resultCode == 94) {
            RpImGood.DataBean.ListBean listBean = (RpImGood.DataBean.ListBean) data.getSerializableExtra("listBean");
            MsgContextSend msgContext = new MsgContextSend();
            msgContext.setSkuTitle(listBean.getSkuTitle());
            msgContext.setSkuMainImages(listBean.getSkuMainImages());
            msgContext.setSkuVipPrice(listBean.getSkuVipPrice());
            msgContext.setSpuId(listBean.getSpuId());
            if (!TextsUtils.isEmpty(zoneId)) {
                // zoneId must hold a decimal integer here, or parseInt throws
                // NumberFormatException.
                msgContext.setZoneId(Integer.parseInt(zoneId));
            }
            // Type 5 is a product message.
            send(5, msgContext, UUID.randomUUID().toString());
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the first picked image is used, and it is sent from its compressed path as type 2.
        upLoad(new File(result.getImages().get(0).getCompressPath()), 2);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Uiutils.showToast(getString(R.string.image_error));
    }

    @Override
    public void takeCancel() {
        Uiutils.showToast(getString(R.string.image_cancel));
    }

    /**
     * The resend icon of a refused message sends it again with the same msgRandomStr.
     */
    @Override
    public void click(View v, int position) {
        if (v.getId() == R.id.jmui_fail_resend_ib) {
            // The position indexes chatList because the adapter shows that list in the same order.
            MsgConversationCountBean.DataBean.ListBean msg = chatList.get(position);
            MsgConversationSend msgSend = new MsgConversationSend();
            msgSend.setMsgConversationType(msg.getMsgConversationType());
            msgSend.setMsgType(msg.getMsgType());
            msgSend.setMsgRandomStr(msg.getMsgRandomStr());
            msgSend.setMsgReceiverId(msg.getMsgReceiverId());
            // The content is rebuilt from the stored JSON, so the portrait and the other fields
            // match the first attempt.
            msgSend.setMsgContext(GsonUtil.gsonToBean(msg.getMsgContext(), MsgContextSend.class));
            // isCode goes back to 1 in memory and in every stored row with this msgRandomStr, so
            // the icon disappears and a new refusal can find the row.
            msg.setIsCode(1);
            ContentValues values = new ContentValues();
            values.put("isCode", 1);
            DataSupport.updateAll(MsgConversation.class, values, "msgRandomStr = ?", msg.getMsgRandomStr());
            chatMessage.notifyDataSetChanged();
            WsManager.getInstance().sendMsg(msgSend);
        }
    }

    /**
     * A message from or to this buyer, as WsManager posts it, stored already.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imMsg(MsgConversationCountBean.DataBean.ListBean msg) {
        // Both directions count: the counterpart as sender or as receiver.
        if (receiverId.equals(msg.getMsgSenderId()) || receiverId.equals(msg.getMsgReceiverId())) {
            chatList.add(msg);
            chatMessage.setChatMessageList(chatList);
        }
    }

    /**
     * A message the server refused (code 0) gets its resend mark, as WsManager has stored it.
     */
    @Override
    public void onTextMessage(WebSocket websocket, String text) {
        // Every socket text is read as an answer; only code 0 changes anything here.
        final ReConverMessageBean answer = GsonUtil.gsonToBean(text, ReConverMessageBean.class);
        if (answer.getCode() == 0) {
            // chatList and the adapter are touched on the main thread, so the update is posted
            // there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (MsgConversationCountBean.DataBean.ListBean msg : chatList) {
                        // Matching is by msgRandomStr, the same key that send and resend use.
                        if (msg.getMsgRandomStr().equals(answer.getMsgRandomStr())) {
                            msg.setIsCode(0);
                        }
                    }
                    chatMessage.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Connection state is left to WsManager; this screen only reacts to answers.
     */
    @Override
    public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
    }

    @Override
    public void onConnectError(WebSocket websocket, WebSocketException exception) {
    }

    @Override
    public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without these two steps the finished screen would keep receiving messages and answers.
        EventBus.getDefault().unregister(this);
        WsManager.getInstance().wsListenerMine = null;
    }

    public static class ListAdmineBean {
        /**
         * Initialised so that getData().getList() is never null on a new instance.
         */
        private DataBean data = new DataBean();

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private List<String> list = new ArrayList<>();

            public List<String> getList() {
                return list;
            }
        }
    }

    /**
     * The answer of /upload/uploadImage: data is the stored file's path.
     */
    static class UpLoadBean {
        /**
         * A relative path; upLoad prefixes the host.
         */
        String data;
    }
}
