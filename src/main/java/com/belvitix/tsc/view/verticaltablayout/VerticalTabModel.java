/*
 * Plain data for one tab. TabTitle is immutable and built only through TabTitleBuilder, whose
 * defaults are an empty title and 14 sp. TabBadge and TabIcon carry no data.
 */
package com.belvitix.tsc.view.verticaltablayout;

/** What one vertical tab shows: a title, and optionally a badge and an icon. */
public class VerticalTabModel {

    public static class TabTitle {
        private final String content;
        private final int textSize;

        /**
         * Private, so titles can be made only through the builder.
         */
        private TabTitle(String content, int textSize) {
            this.content = content;
            this.textSize = textSize;
        }

        public String getContent() {
            return content;
        }

        /** In sp. */
        public int getTextSize() {
            return textSize;
        }

        public static class TabTitleBuilder {
            private String content = "";
            /**
             * Size used when setTextSize is not called; VerticalTabLayout applies it in sp.
             */
            private int textSize = 14;

            public TabTitleBuilder setContent(String content) {
                // Null becomes an empty title, so a built title never returns null content.
                this.content = content == null ? "" : content;
                return this;
            }

            public TabTitleBuilder setTextSize(int textSize) {
                this.textSize = textSize;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(content, textSize);
            }
        }
    }

    /** A tab's badge; the data sources here give none. */
    public static class TabBadge {
    }

    /** A tab's icon; the data sources here give none. */
    public static class TabIcon {
    }
}
