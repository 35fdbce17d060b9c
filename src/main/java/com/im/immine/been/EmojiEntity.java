package com.im.immine.been;

import java.util.List;

/**
 * The emoji the chat offers, read from assets/emoji.json; each is one code point.
 */
public class EmojiEntity {

    private List<EmojiListBean> emojiList;

    public List<EmojiListBean> getEmojiList() {
        return emojiList;
    }

    public static class EmojiListBean {

        private int unicode;

        public int getUnicode() {
            return unicode;
        }
    }
}
