// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The IM friends to pick from, one check box each. The IM cloud's friend list can't be had here:
 * the friends are the peers of the one-to-one chats of this run.
 */
public class ContactListView extends LinearLayout {
    private OnSelectChangedListener listener;

    public interface OnSelectChangedListener {
        void onSelectChanged(ContactItemBean contact, boolean selected);
    }

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void loadDataSource(int dataSource) {
        show(new ArrayList<String>());
    }

    /** Lists the friends, leaving out the given ids (such as a group's members). */
    public void show(Collection<String> leaveOut) {
        removeAllViews();
        List<ConversationInfo> chats = ConversationManagerKit.getInstance().getConversationList();
        for (ConversationInfo chat : chats) {
            if (chat.isGroup() || leaveOut.contains(chat.getId())) continue;
            final ContactItemBean contact = new ContactItemBean(chat.getId());
            contact.setNickname(chat.getTitle());
            CheckBox box = new CheckBox(getContext());
            box.setText(chat.getTitle() == null ? chat.getId() : chat.getTitle());
            box.setOnCheckedChangeListener((button, checked) -> {
                if (listener != null) listener.onSelectChanged(contact, checked);
            });
            addView(box);
        }
    }

    public void setOnSelectChangeListener(OnSelectChangedListener listener) {
        this.listener = listener;
    }
}
