/*
 * Holds a response made of a status code, a success flag and a list of result groups. Each group
 * has a title and a list of entries that carry one message string. Accessors only read and write
 * fields, so until set StatusCode is 0, Success is false and the lists are null.
 */
package com.solvatec.net.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Only this outer class implements Serializable; ResultBean and ListBean do not.
 */
public class HeaderBgEntity implements Serializable {
    private List<ResultBean> Result;
    private int StatusCode;
    private boolean Success;

    public static class ResultBean {
        private List<ListBean> list;
        private String title;

        /**
         * Innermost level: one message per entry, and an entry may hold null if it was never set.
         */
        public static class ListBean {
            private String message;

            public String getMessage() {
                return this.message;
            }

            public void setMessage(String str) {
                this.message = str;
            }
        }

        public List<ListBean> getList() {
            return this.list;
        }

        public String getTitle() {
            return this.title;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTitle(String str) {
            this.title = str;
        }
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<ResultBean> getResult() {
        return this.Result;
    }

    public int getStatusCode() {
        return this.StatusCode;
    }

    public boolean isSuccess() {
        return this.Success;
    }

    public void setResult(List<ResultBean> list) {
        this.Result = list;
    }

    public void setStatusCode(int i) {
        this.StatusCode = i;
    }

    public void setSuccess(boolean z) {
        this.Success = z;
    }
}
