package com.net.httpworker.entity;

/**
 * A gift of the backend's list: its id, name, price in diamonds, picture and scene; the send marks
 * it with the message id of that send.
 */
public class GiftsBean {
    private int id;
    private String name;
    private int price;
    private String mid_pic;
    private int scene;
    private Dynamic dynamic;
    private String messageId;
    private boolean isSuper;
    private int sendType;

    /** How long a call shows the gift, in seconds. */
    public static class Dynamic {
        public int stay_time;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public String getMid_pic() {
        return mid_pic;
    }

    public int getScene() {
        return scene;
    }

    public Dynamic getDynamic() {
        return dynamic;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setSuper(boolean isSuper) {
        this.isSuper = isSuper;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }
}
