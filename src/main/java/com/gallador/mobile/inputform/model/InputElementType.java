/*
 * Names every kind of form field and pairs each with the lowercase key Gson reads and writes and
 * with an int code that several kinds may share. toString returns the constant name rather than
 * that key, so TIME prints as TIME while Gson still writes time.
 */
package com.gallador.mobile.inputform.model;

import com.google.gson.annotations.SerializedName;

public enum InputElementType {
    /**
     * TEXT through NUMBER all carry 0; PHONE (1) has its own row with the WhatsApp mark.
     */
    @SerializedName("text")
    TEXT(0),
    @SerializedName("password")
    PASSWORD(0),
    @SerializedName("email")
    EMAIL(0),
    @SerializedName("website")
    WEBSITE(0),
    @SerializedName("number")
    NUMBER(0),
    @SerializedName("phone")
    PHONE(1),
    @SerializedName("currency")
    CURRENCY(2),
    /**
     * Both range kinds share code 3.
     */
    @SerializedName("range_number")
    RANGE_NUMBER(3),
    @SerializedName("range_currency")
    RANGE_CURRENCY(3),
    @SerializedName("text_multiline")
    TEXT_MULTILINE(4),
    @SerializedName("text_autocomplete")
    TEXT_AUTOCOMPLETE(5),
    @SerializedName("dana")
    DANA(6),
    @SerializedName("spinner")
    SPINNER(7),
    @SerializedName("spinner_popup")
    SPINNER_POPUP(8),
    @SerializedName("spinner_checklist")
    SPINNER_CHECKLIST(9),
    @SerializedName("spinner_grid")
    SPINNER_GRID(10),
    @SerializedName("radio")
    RADIO(11),
    @SerializedName("checkbox")
    CHECKBOX(12),
    /**
     * IMAGE through IMAGE_VIDEO_MULTI, seven kinds in all, carry 13.
     */
    @SerializedName("image")
    IMAGE(13),
    @SerializedName("image_multi")
    IMAGE_MULTI(13),
    @SerializedName("image_multi_desc")
    IMAGE_MULTI_DESC(13),
    @SerializedName("video")
    VIDEO(13),
    @SerializedName("video_multi")
    VIDEO_MULTI(13),
    @SerializedName("image_video")
    IMAGE_VIDEO(13),
    @SerializedName("image_video_multi")
    IMAGE_VIDEO_MULTI(13),
    /**
     * Both document kinds share 14.
     */
    @SerializedName("document")
    DOCUMENT(14),
    @SerializedName("document_multi")
    DOCUMENT_MULTI(14),
    @SerializedName("maps")
    MAPS(15),
    @SerializedName("maps_radius")
    MAPS_RADIUS(16),
    @SerializedName("date")
    DATE(17),
    @SerializedName("time")
    TIME(18),
    @SerializedName("datetime")
    DATETIME(19),
    @SerializedName("opening_hour")
    OPENING_HOUR(20),
    /**
     * SUBMIT and SEPARATOR close the list with codes 21 and 22, each used by one kind only.
     */
    @SerializedName("submit")
    SUBMIT(21),
    @SerializedName("separator")
    SEPARATOR(22);

    @Override
    public String toString() {
        return this.name();
    }

    /**
     * The code is neither unique nor the ordinal: CURRENCY has ordinal 6 but value 2.
     */
    private final int value;

    public int getValue() { return this.value; }

    InputElementType(int i){
        this.value = i;
    }
}
