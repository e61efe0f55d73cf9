/*
 * String names for comment fields, each a key that carries one comment attribute, plus one
 * action-style name for comment updates.
 */
package com.gallador.progresiopandeglang.constant;

public class CommentActivityKey {

    /**
     * Unlike the keys below, this field is not final, so any code can reassign it at runtime.
     */
    public static String RECEIVER_COMMENT_UPDATE = "com.gallador.progresio2.commentUpdate";

    public static final String KEY_COMMENT_ID = "comment_id";
    public static final String KEY_COMMENT_ID_ACTIVITY = "comment_id_activity";
    public static final String KEY_COMMENT_CONTENT = "comment_content";
    public static final String KEY_COMMENT_PICTURE = "comment_picture";
    public static final String KEY_COMMENT_TIMESTAMP = "comment_timestamp";
    public static final String KEY_COMMENT_STATUS = "comment_status";
    public static final String KEY_COMMENT_ISREAD = "comment_isread";
    public static final String KEY_COMMENT_ISEVIDENCE = "comment_isevidence";
    public static final String KEY_COMMENT_STATUS_EVIDENCE = "comment_status_evidence";
    public static final String KEY_COMMENT_CREATOR = "comment_creator";

}
