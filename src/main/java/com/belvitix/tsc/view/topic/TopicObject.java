/*
 * Plain holder for one unit's type, text and prefix. The setters turn null into an empty string,
 * so display never contains "null".
 */
package com.belvitix.tsc.view.topic;

/**
 * One unit in {@link REditText}: type 1 a topic shown as #text#, type 2 a user shown as @text.
 */
public class TopicObject {
    private int type;
    private String text = "";
    private String prefix = "";

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
    }

    /** The text as it stands in the editor: "#topic#" or "@user". */
    String display() {
        // Type 1 puts the prefix on both sides of the text; any other type puts it only in front.
        // E.g. prefix "#" and text "cat" give "#cat#" for type 1 and "#cat" otherwise.
        return type == 1 ? prefix + text + prefix : prefix + text;
    }
}
