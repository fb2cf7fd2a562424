package com.solvatec.net.Bean;

/**
 * Detail of one goods item: card_res holds its full-size images.
 */
public class GoodsDetailBean {
    private ImgRes card_res;

    public ImgRes getCard_res() {
        return card_res;
    }
}
