package com.cb.rtm.im.entity.custom;

import model.MessageContent;
import util.TimeFormatter;

/** A video call's record in the chat history: what became of it and how long it lasted (seconds). */
public class CallRecordMessage extends MessageContent {
    public static final String IDENTITY = "call_record";

    private String message_content;
    private long duration;

    @Override
    public String identity() {
        return IDENTITY;
    }

    /** What the chat and the conversation list show: the outcome, and the length of a call that lasted. */
    public String text() {
        return duration > 0 ? message_content + " " + TimeFormatter.INSTANCE.format(duration * 1000) : message_content;
    }

    public String getMessage_content() { return message_content; }
    public void setMessage_content(String message_content) { this.message_content = message_content; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
}
