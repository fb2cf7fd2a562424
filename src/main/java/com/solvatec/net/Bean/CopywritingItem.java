/*
 * Carries one copywriting's text, author, images, topics, mentions, counts and the current user's
 * marks. Most fields are read-only. Setters exist for the size, the thumbnail set, the three
 * marks, the three counts, isFellow and item_num. A caller can therefore copy a
 * CopywritingOperBean's oper_num into the matching count and flip the matching mark in place,
 * without fetching the item again.
 */
package com.solvatec.net.Bean;

import java.util.List;

/**
 * One copywriting: text, author, images (card_res: full size, card_res_thumbnail: thumbnails), topics,
 * @-mentions and its like / save / copy counts with the current user's own marks.
 */
public class CopywritingItem {
    private int id;
    private String name;
    private String subname;
    private int author_id;
    private String author_name;
    private int author_visitme;
    private String create_time;
    private int card_type;
    private ImgRes card_res;
    private ImgRes card_res_thumbnail;
    /**
     * Unlike GoodBeanItem's text sizes, width and height here are ints with setters, so a caller
     * can overwrite them.
     */
    private int width;
    private int height;
    /**
     * The marks are ints, not booleans, and the setters store whatever value they are given
     * without checking it.
     */
    private int myThumbed;
    private int mySaved;
    private int myCopied;
    /**
     * Each count pairs with a mark above. Setting a mark never changes its count, so an update
     * must set both, for example myThumbed to 1 and like_times from 4 to 5.
     */
    private int like_times;
    private int save_times;
    private int copy_times;
    private boolean isFellow;
    private int item_num;
    private String avatar;
    private int avatar_id;
    private String thumbnail;
    private String uri;
    /**
     * at_ids and at_linkmans are separate lists, and nothing here keeps them the same length, so
     * index-matched reads should check both sizes.
     */
    private List<String> at_ids;
    private List<String> at_linkmans;
    /**
     * The three topic lists are likewise separate, so reading topic_names.get(i) alongside
     * topic_ids.get(i) relies on the reply keeping them aligned.
     */
    private List<String> topic_ids;
    private List<String> topic_names;
    private List<String> topic_bgurls;
    /**
     * Here view_times is a list of Integer, unlike the single int count in CopywritingTopicItem.
     */
    private List<Integer> view_times;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubname() {
        return subname;
    }

    public int getAuthor_id() {
        return author_id;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public int getAuthor_visitme() {
        return author_visitme;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getCard_type() {
        return card_type;
    }

    public ImgRes getCard_res() {
        return card_res;
    }

    public ImgRes getCard_res_thumbnail() {
        return card_res_thumbnail;
    }

    /**
     * Replaces the thumbnail set only; card_res keeps the full-size images, so the two can differ
     * afterwards.
     */
    public void setCard_res_thumbnail(ImgRes card_res_thumbnail) {
        this.card_res_thumbnail = card_res_thumbnail;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getMyThumbed() {
        return myThumbed;
    }

    public void setMyThumbed(int myThumbed) {
        this.myThumbed = myThumbed;
    }

    public int getMySaved() {
        return mySaved;
    }

    public void setMySaved(int mySaved) {
        this.mySaved = mySaved;
    }

    public int getMyCopied() {
        return myCopied;
    }

    public void setMyCopied(int myCopied) {
        this.myCopied = myCopied;
    }

    public int getLike_times() {
        return like_times;
    }

    public void setLike_times(int like_times) {
        this.like_times = like_times;
    }

    public int getSave_times() {
        return save_times;
    }

    public void setSave_times(int save_times) {
        this.save_times = save_times;
    }

    public int getCopy_times() {
        return copy_times;
    }

    public void setCopy_times(int copy_times) {
        this.copy_times = copy_times;
    }

    public boolean isFellow() {
        return isFellow;
    }

    /**
     * The setter drops the "is" prefix, matching the boolean getter isFellow().
     */
    public void setFellow(boolean isFellow) {
        this.isFellow = isFellow;
    }

    public int getItem_num() {
        return item_num;
    }

    public void setItem_num(int item_num) {
        this.item_num = item_num;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAvatar_id() {
        return avatar_id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUri() {
        return uri;
    }

    public List<String> getAt_ids() {
        return at_ids;
    }

    public List<String> getAt_linkmans() {
        return at_linkmans;
    }

    public List<String> getTopic_ids() {
        return topic_ids;
    }

    public List<String> getTopic_names() {
        return topic_names;
    }

    public List<String> getTopic_bgurls() {
        return topic_bgurls;
    }

    public List<Integer> getView_times() {
        return view_times;
    }
}
