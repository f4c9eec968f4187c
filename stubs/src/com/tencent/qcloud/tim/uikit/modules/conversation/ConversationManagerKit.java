// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The conversations of this run, kept in memory: the IM cloud can't be had here, so the messages
 * the user sends are kept and shown, and no peer answers. Keeps the unread-count watchers too;
 * with no incoming messages the count never changes.
 */
public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();
    private final List<MessageUnreadWatcher> unreadWatchers = new ArrayList<>();
    /** By conversation id, most recently used last. */
    private final Map<String, ConversationInfo> conversations = new LinkedHashMap<>();

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!unreadWatchers.contains(watcher)) unreadWatchers.add(watcher);
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        unreadWatchers.remove(watcher);
    }

    /** The conversations that hold messages, the latest first. */
    public synchronized List<ConversationInfo> getConversationList() {
        List<ConversationInfo> out = new ArrayList<>(conversations.values());
        Collections.reverse(out);
        return out;
    }

    /** The messages of the chat, oldest first (none for a chat not used in this run). */
    public synchronized List<MessageInfo> getMessages(String id) {
        ConversationInfo conversation = conversations.get(id);
        return conversation == null ? new ArrayList<MessageInfo>() : new ArrayList<>(conversation.messages);
    }

    /** Keeps a message sent in the chat; its conversation moves to the top of the list. */
    public synchronized void addMessage(ChatInfo chat, MessageInfo message) {
        ConversationInfo conversation = conversations.remove(chat.getId());
        if (conversation == null) {
            conversation = new ConversationInfo(chat.getId(), chat.getChatName(), chat.getType() == TIMConversationType.Group);
        }
        if (chat.getChatName() != null && !chat.getChatName().isEmpty()) conversation.setTitle(chat.getChatName());
        conversation.messages.add(message);
        conversations.put(chat.getId(), conversation);
    }

    public synchronized void removeMessage(String id, MessageInfo message) {
        ConversationInfo conversation = conversations.get(id);
        if (conversation != null) conversation.messages.remove(message);
    }

    /** Drops the conversation with the peer, as deleting the friend does. */
    public synchronized void deleteConversation(String id) {
        conversations.remove(id);
    }
}
