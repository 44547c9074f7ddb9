/*
 * Shared constant values: integer request codes, string keys for passing data, and a suffix string
 * for video addresses.
 */
package evtabex.luqin.com.duojin.global;

public class Constants {

    /**
     * Appended to a video address; it holds the same text as DjUrl.offset, so changing one leaves
     * the other as it was.
     */
    public static final String videoSuffix = "?vframe/jpg/offset/0";


    public static final int ADDRESS = 10000;

    public static final int FRAGMENT_BUSINESSIN_ADDRESS = 10001;


    public static final String CON_TITLE = "title";


    public static final int SELECT_VIDEO = 10002;


    public static final String MESSAGE_TARGET_ID = "target_id";
    public static final String MESSAGE_GROUP_APP_KEY = "group_app_key";
    public static final String MESSAGE_DRAFT = "draft";
    public static final String MESSAGE_TARGET_APP_KEY = "target_app_key";

    public static final String GOODS = "goods";

}
