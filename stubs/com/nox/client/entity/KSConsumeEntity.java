package com.nox.client.entity;

/**
 * Part of the Nox channel SDK's stand-in (see com.bignox.sdk.NoxSDKPlatform): one order to bill.
 */
public class KSConsumeEntity {
    private String goodsTitle;
    private String goodsOrderId;
    private String privateInfo;
    private String goodsDesc;
    private long orderCoin;
    private String notifyUrl;

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setGoodsOrderId(String goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }

    public void setPrivateInfo(String privateInfo) {
        this.privateInfo = privateInfo;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setOrderCoin(long orderCoin) {
        this.orderCoin = orderCoin;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    @Override
    public String toString() {
        return "order " + goodsOrderId + " (" + privateInfo + "), " + goodsDesc + " \"" + goodsTitle + "\", "
                + orderCoin + " fen, notify " + notifyUrl;
    }
}
