/*
 * Plain data holder nested three levels deep: a task id and status, one task result, and inside it
 * a corpus number, an sn, a list of text results and a list of detailed entries. Each detailed
 * entry adds begin and end times, its own texts and a words_info list. Accessors only read and
 * write fields, with no checks, so unset strings and lists stay null and unset times stay 0. List
 * setters keep the caller's list reference as given, so later changes to that list show through
 * the getters.
 */
package com.solvatec.net.Bean;

import java.util.List;

/**
 * Package-private, so only code in this package can refer to the class or its nested types.
 */
class test {
    private String task_id;
    private TaskResultBean task_result;
    private String task_status;

    public test() {}

    /**
     * Middle level: it is reached through getTask_result and owns the list of detailed entries.
     */
    public static class TaskResultBean {
        private String corpus_no;
        private List<DetailedResultBean> detailed_result;
        private List<String> result;
        private String sn;

        /**
         * Innermost level: one entry per element of detailed_result. The times are plain ints with
         * no unit or ordering enforced, so end_time can be set below begin_time.
         */
        public static class DetailedResultBean {
            private int begin_time;
            private String corpus_no;
            private int end_time;
            private List<String> res;
            private String sn;
            /**
             * Declared with a wildcard, so readers get elements typed as Object and must cast
             * them, and setWords_info accepts a list of any element type.
             */
            private List<?> words_info;

            public int getBegin_time() {
                return this.begin_time;
            }

            public String getCorpus_no() {
                return this.corpus_no;
            }

            public int getEnd_time() {
                return this.end_time;
            }

            public List<String> getRes() {
                return this.res;
            }

            public String getSn() {
                return this.sn;
            }

            public List<?> getWords_info() {
                return this.words_info;
            }

            public void setBegin_time(int i) {
                this.begin_time = i;
            }

            public void setCorpus_no(String str) {
                this.corpus_no = str;
            }

            public void setEnd_time(int i) {
                this.end_time = i;
            }

            /**
             * Stores the reference itself; passing null clears the field, and getRes then returns
             * null.
             */
            public void setRes(List<String> list) {
                this.res = list;
            }

            public void setSn(String str) {
                this.sn = str;
            }

            public void setWords_info(List<?> list) {
                this.words_info = list;
            }
        }

        public String getCorpus_no() {
            return this.corpus_no;
        }

        public List<DetailedResultBean> getDetailed_result() {
            return this.detailed_result;
        }

        public List<String> getResult() {
            return this.result;
        }

        public String getSn() {
            return this.sn;
        }

        public void setCorpus_no(String str) {
            this.corpus_no = str;
        }

        public void setDetailed_result(List<DetailedResultBean> list) {
            this.detailed_result = list;
        }

        public void setResult(List<String> list) {
            this.result = list;
        }

        public void setSn(String str) {
            this.sn = str;
        }
    }

    public String getTask_id() {
        return this.task_id;
    }

    public TaskResultBean getTask_result() {
        return this.task_result;
    }

    public String getTask_status() {
        return this.task_status;
    }

    public void setTask_id(String str) {
        this.task_id = str;
    }

    public void setTask_result(TaskResultBean taskResultBean) {
        this.task_result = taskResultBean;
    }

    public void setTask_status(String str) {
        this.task_status = str;
    }
}
