package com.quicksdk.entity;

/**
 * Part of the QuickSDK stand-in (see com.quicksdk.QuickSDK): one order of the game's.
 */
public class OrderInfo {
    private String cpOrderID;
    private String goodsName;
    private String quantifier;
    private String goodsDesc;
    private int count;
    private double price;
    private double amount;
    private String goodsID;
    private String extrasParams;

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public String getCpOrderID() {
        return cpOrderID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setQuantifier(String quantifier) {
        this.quantifier = quantifier;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    public String getExtrasParams() {
        return extrasParams;
    }
}
