/*
 * Carries one article's data. subCateName is the only field with a setter, so a caller can relabel
 * an article after it arrives while every other field stays read-only.
 */
package com.solvatec.net.Bean;

/**
 * An article (lesson); subCateName is the label the app gives it for display.
 */
public class ArticleBean {
    private int id;
    private int category;
    private String title;
    private String tag;
    /**
     * Both timestamps are kept as plain text, and nothing here parses or orders them.
     */
    private String create_time;
    private String update_time;
    private String subCateName;
    private String content;

    public int getId() {
        return id;
    }

    public int getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getSubCateName() {
        return subCateName;
    }

    /**
     * Replaces the display label only; category keeps its numeric value, so the two can disagree
     * after this call.
     */
    public void setSubCateName(String subCateName) {
        this.subCateName = subCateName;
    }

    /** The article's HTML. */
    public String getContent() {
        return content;
    }
}
