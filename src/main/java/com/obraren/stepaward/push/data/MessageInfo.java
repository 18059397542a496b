/*
 * Holds one push message: the server's fields (ids, type, text, extra JSON, link, image) plus
 * local state such as read, status, clicked, shown and the notification id. id is the local
 * database row id, written by setId or setDbId, while msgId is the message's own identifier.
 * updateFrom refreshes an instance in place from another copy of the same message and leaves its
 * row id alone.
 */
package com.obraren.stepaward.push.data;

/**
 * 推送消息：服务器下发的一条消息及其在本地消息库中的状态
 */
public class MessageInfo {

    /**
     * id and msgId are separate: updateFrom copies msgId but never id, so an instance keeps its
     * row after being refreshed.
     */
    private long id;
    private String msgId;
    private int type;
    private int subType;
    private String title;
    private String content;
    private String extra;
    private String extraInfo;
    /**
     * url, payload and extraType have getters but no setter in this class; apart from updateFrom,
     * nothing shown here writes them.
     */
    private String url;
    private String payload;
    private int extraType;
    private int status;
    private int priority;
    private int read;
    private String image;
    private int sceneId;
    private long createTime;
    private int flags;
    private int version;
    private boolean clicked;
    private boolean shown;
    /**
     * Starts at -1 and changes only through setNotifyId or updateFrom.
     */
    private int notifyId = -1;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** The row id the message database gave the message (the same as {@link #getId()}). */
    public void setDbId(long dbId) {
        this.id = dbId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** The message's JSON body: its extra. */
    public String getJsonContent() {
        return extra;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getUrl() {
        return url;
    }

    public String getPayload() {
        return payload;
    }

    public int getExtraType() {
        return extraType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    /** Takes over the state of the same message as updated elsewhere (all but the row id). */
    public void updateFrom(MessageInfo other) {
        // A null source leaves every field unchanged instead of throwing.
        if (other == null) {
            return;
        }
        // Every field except id is copied, including extraInfo, sceneId and flags, which have no
        // getter. The target's notifyId, clicked and shown are overwritten too, so copying from an
        // instance whose notifyId is still -1 resets it to -1.
        msgId = other.msgId;
        type = other.type;
        subType = other.subType;
        title = other.title;
        content = other.content;
        extra = other.extra;
        extraInfo = other.extraInfo;
        url = other.url;
        payload = other.payload;
        extraType = other.extraType;
        status = other.status;
        priority = other.priority;
        read = other.read;
        image = other.image;
        sceneId = other.sceneId;
        createTime = other.createTime;
        flags = other.flags;
        version = other.version;
        clicked = other.clicked;
        shown = other.shown;
        notifyId = other.notifyId;
    }

    @Override
    public String toString() {
        // Prints only identity and state fields; extra, extraInfo, url, payload, extraType,
        // priority, image, sceneId, flags, version, clicked and shown are left out.
        return "MessageInfo{id=" + id + ", msgId=" + msgId + ", type=" + type + ", subType=" + subType
                + ", title=" + title + ", content=" + content + ", status=" + status + ", read=" + read
                + ", createTime=" + createTime + ", notifyId=" + notifyId + "}";
    }
}
