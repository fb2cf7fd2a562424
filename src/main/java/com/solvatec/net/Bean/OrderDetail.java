/*
 * Holds the display fields of one order plus a nested CardRes. getCard_res returns null when the
 * reply carries no card_res, so a caller should check it before reading the disk name, key, QR
 * code or tutorial.
 */
package com.solvatec.net.Bean;

/**
 * Detail of one order; card_res tells how to fetch what was bought (cloud-disk name and key, its QR code, a
 * download tutorial).
 */
public class OrderDetail {
    private String name;
    private String subname;
    private String tips;
    private String image;
    private CardRes card_res;

    public String getName() {
        return name;
    }

    public String getSubname() {
        return subname;
    }

    public String getTips() {
        return tips;
    }

    public String getImage() {
        return image;
    }

    public CardRes getCard_res() {
        return card_res;
    }

    /**
     * Declared static, so it holds no reference to an enclosing OrderDetail and can be built
     * without one.
     */
    public static class CardRes {
        private String disk_name;
        private String disk_key;
        private String bdcode;
        private String download_tutorial;

        public String getDisk_name() {
            return disk_name;
        }

        public String getDisk_key() {
            return disk_key;
        }

        public String getBdcode() {
            return bdcode;
        }

        public String getDownload_tutorial() {
            return download_tutorial;
        }
    }
}
