/*
 * Carries one topic, together with its owner's profile and pay status. name, uri and oper_type are
 * the only settable fields. That lets a caller build or relabel a row locally, such as the search
 * list's create-this-topic row, and change oper_type in place.
 */
package com.solvatec.net.Bean;

/**
 * A topic (话题/专题): name, images, counts, its owner (admin) and, for paid topics, the user's pay status.
 */
public class CopywritingTopicItem {
    private int id;
    private String name;
    private String uri;
    private String thumbnail;
    private String tip;
    private int item_num;
    private int old_num;
    /**
     * A single int here, whereas CopywritingItem holds a list for its view_times.
     */
    private int view_times;
    private String create_time;
    private int oper_type;
    private int status;
    private int sn;
    private int pay_status;
    /**
     * The owner fields, from admin_id through self_intro, describe the topic's admin. avatar,
     * avatar_uri and avatar_thumbnail are three separate strings with no link between them kept
     * here.
     */
    private int admin_id;
    private int admin_visitme;
    private String avatar;
    private String avatar_uri;
    private String avatar_thumbnail;
    private String nickname;
    private String self_intro;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Overwrites the local name only; nothing in this class sends the change anywhere.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getUri() {
        return uri;
    }

    /** A search list's "create this topic" row carries R.string.uri_fake here. */
    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTip() {
        return tip;
    }

    public int getItem_num() {
        return item_num;
    }

    public int getOld_num() {
        return old_num;
    }

    public int getView_times() {
        return view_times;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getOper_type() {
        return oper_type;
    }

    /**
     * Overwrites the local value only, like setName; the other status fields stay as received.
     */
    public void setOper_type(int oper_type) {
        this.oper_type = oper_type;
    }

    public int getStatus() {
        return status;
    }

    public int getSn() {
        return sn;
    }

    public int getPay_status() {
        return pay_status;
    }

    public int getAdmin_id() {
        return admin_id;
    }

    public int getAdmin_visitme() {
        return admin_visitme;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_uri() {
        return avatar_uri;
    }

    public String getAvatar_thumbnail() {
        return avatar_thumbnail;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSelf_intro() {
        return self_intro;
    }
}
