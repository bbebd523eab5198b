package model;

import com.cb.rtm.im.IMCore;
import com.cb.rtm.im.entity.Status;
import com.cb.rtm.im.service.UserService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * One IM message, a row of the greenDAO table IM_MESSAGE (see com.database.im.IMMessageDao).
 * content is not a column: the serialized form carries it, and MessageUtils.prepare restores it.
 */
public class ChatMessage {
    private Long id;
    private String messageId;
    private String channelId;
    private String senderId;
    private String receiverId;
    private long timestamp;
    private int messageType;
    private boolean read;
    private String identity;
    private int appId;
    private Status status;
    private String serialized;
    private String extra;
    private transient MessageContent content;

    public ChatMessage() {
    }

    /** The JSON sent through RTM and kept in the serialized column: the fields and the content. */
    public String serialize() {
        Gson gson = new Gson();
        JsonObject json = gson.toJsonTree(this).getAsJsonObject();
        json.remove("id");
        json.remove("serialized");
        if (content != null) json.add("content", gson.toJsonTree(content));
        return json.toString();
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getMessageId() { return messageId; }
    public void setMessageId(String messageId) { this.messageId = messageId; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getSenderId() { return senderId; }
    public void setSenderId(String senderId) { this.senderId = senderId; }
    public String getReceiverId() { return receiverId; }
    public void setReceiverId(String receiverId) { this.receiverId = receiverId; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public int getMessageType() { return messageType; }
    public void setMessageType(int messageType) { this.messageType = messageType; }
    public boolean getRead() { return read; }
    public void setRead(boolean read) { this.read = read; }
    public String getIdentity() { return identity; }
    public void setIdentity(String identity) { this.identity = identity; }
    public int getAppId() { return appId; }
    public void setAppId(int appId) { this.appId = appId; }
    public Status getStatus() { return status; }
    public void setStatus(Status status) { this.status = status; }
    public String getSerialized() { return serialized; }
    public void setSerialized(String serialized) { this.serialized = serialized; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public MessageContent getContent() { return content; }

    /** The other party of the signed-in user: the sender of a received message, the receiver of a sent one. */
    public String getPeerId() {
        String me = IMCore.getService(UserService.class).getLoginUserId();
        return senderId != null && senderId.equals(me) ? receiverId : senderId;
    }
    public void setContent(MessageContent content) { this.content = content; }
}
