package com.im.immine;

import android.content.Context;
import android.content.Intent;

import com.im.immine.activity.ConversationMineActivity;

/**
 * Opens the chat with one buyer. zoneId goes on to the goods picker of the chat.
 */
public class StartChatSet {
    private Context context;
    private String zoneId;

    public StartChatSet(Context context, String zoneId) {
        this.context = context;
        this.zoneId = zoneId;
    }

    /**
     * The buyer is appUserId (a row of the conversation list) or, when that is empty, userId (an
     * order's buyer). targetPage and shopId name where the chat was asked from; only "detail", the
     * chat itself, is opened.
     */
    public void chatSet(String targetPage, String appUserId, String userNickname, int msgConversationType, String userId, String shopId) {
        Intent intent = new Intent(context, ConversationMineActivity.class);
        intent.putExtra("appUserId", appUserId);
        intent.putExtra("userNickname", userNickname);
        intent.putExtra("msgConversationType", msgConversationType);
        intent.putExtra("userId", userId);
        intent.putExtra("zoneId", zoneId);
        context.startActivity(intent);
    }
}
