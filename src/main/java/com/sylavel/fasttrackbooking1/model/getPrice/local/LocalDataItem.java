package com.sylavel.fasttrackbooking1.model.getPrice.local;

import com.google.gson.annotations.SerializedName;

/** One vehicle category of a local fare: name, description, prices, time and the "no cab" label. */
public class LocalDataItem {
    @SerializedName("categoryName") private String categoryName;
    @SerializedName("description") private String description;
    @SerializedName("price") private String price;
    @SerializedName("discountprice") private String discountprice;
    @SerializedName("categoryTime") private String categoryTime;
    @SerializedName("nocablabel") private String nocablabel;
    @SerializedName("couponValid") private Boolean couponValid;

    public String getCategoryName() { return categoryName; }
    public String getDescription() { return description; }
    public String getPrice() { return price; }
    public String getDiscountprice() { return discountprice; }
    public String getCategoryTime() { return categoryTime; }
    public String getNocablabel() { return nocablabel; }
    public Boolean getCouponValid() { return couponValid; }
}
