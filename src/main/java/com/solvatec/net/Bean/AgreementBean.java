/*
 * Holds one agreement with getters only: nothing in this class sets id, title or content, so their
 * values always come from outside it.
 */
package com.solvatec.net.Bean;

/**
 * An agreement the user must sign before publishing (type 1) or adding images (type 2); isSigned is 0 until the
 * user signs it. The field is public because Kotlin callers read it as a property and Java callers call isSigned().
 */
public class AgreementBean {
    private int id;
    private String title;
    private String content;
    /**
     * isSigned() just reads this field, so writing the field directly changes what Java callers
     * see through the getter.
     */
    public int isSigned;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int isSigned() {
        return isSigned;
    }
}
