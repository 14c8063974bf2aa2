package com.sylavel.fasttrackbooking1.model.getPrice.local;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * One vehicle category of a local fare: name, description, prices, time, the "no cab" label and
 * the minutes ahead from which it can be booked for later.
 */
public class LocalDataItem {
    @SerializedName("categoryName") private String categoryName;
    @SerializedName("description") private String description;
    @SerializedName("price") private String price;
    @SerializedName("discountprice") private String discountprice;
    @SerializedName("categoryTime") private String categoryTime;
    @SerializedName("nocablabel") private String nocablabel;
    @SerializedName("couponValid") private Boolean couponValid;
    @SerializedName("advancebookingdefaulttime") private String advancebookingdefaulttime;

    @Nullable public String getCategoryName() { return categoryName; }
    @Nullable public String getDescription() { return description; }
    @Nullable public String getPrice() { return price; }
    @Nullable public String getDiscountprice() { return discountprice; }
    @Nullable public String getCategoryTime() { return categoryTime; }
    @Nullable public String getNocablabel() { return nocablabel; }
    @Nullable public Boolean getCouponValid() { return couponValid; }
    @Nullable public String getAdvancebookingdefaulttime() { return advancebookingdefaulttime; }
}
