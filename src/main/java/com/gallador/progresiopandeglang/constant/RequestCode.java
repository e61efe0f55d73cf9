/*
 * Integer request codes for picking, editing and cropping media and for list actions. Photo and
 * video share 0 for gallery picks and 1 for camera picks, so those codes alone don't tell the
 * media type apart.
 */
package com.gallador.progresiopandeglang.constant;

public class RequestCode {
    public static final int PICK_PHOTO_FROM_GALLERY = 0;
    public static final int PICK_VIDEO_FROM_GALLERY = 0;
    public static final int PICK_PHOTO_FROM_CAMERA = 1;
    public static final int PICK_VIDEO_FROM_CAMERA = 1;
    public static final int EDIT_PHOTO = 4;
    public static final int ACTION_EDIT_LOCATION = 5;
    public static final int ACTION_EDIT_ACTIVITY = 6;
    public static final int ACTION_ADD_EVIDENCE = 7;
    public static final int GET_TRIMMER_PATH = 8;
    public static final int PICK_PHOTO_FROM_GALLERY_LIST = 10;
    public static final int CROP_IMAGE = 11;
    public static final int ADD_IMAGE_FROM_GALLERY = 12;
    public static final int ADD_IMAGE_FROM_CAMERA = 13;
    public static final int CROP_IMAGE_FROM_CAMERA = 14;
    public static final int SEND_PROGRESS_FEEDBACK = 15;
    public static final int REFRESH_LIST = 16;

    /**
     * Set far above the run from 0 to 16, as FILTER_SEARCH_LAPORAN is too.
     */
    public static final int RESULT_IMAGE_FROM_TAKE_MEDIA = 6960;

    public static final int FILTER_SEARCH_LAPORAN = 1234;
}
