/*
 * Shared constants: string keys looked up elsewhere, integer game-type codes, and the download
 * directory paths.
 */
package com.dalsalor.common.utils;

import android.os.Environment;

public class Constant {
    
    // 用户信息
    public static String USER_INFO = "user_info";
    
    public static String LOGIB_DATA = "login_data";
    
    //缓存游客id
    public static String CACHE_GUEST_ID = "cache_guest_id";
    //游客id
    public static String GUEST_ID = "guest_id";

    public static String COMMENT_GUIDE = "comment_guide";

    public static String Chan_INFO = "chan_info";

    public static String CHAN_INFO_TIME = "chan_info_time";

    public static String Wx_AppId = "wx_appid";

    public static String JUMP_TOUFANG_GAME = "jump_toufang_game";

    /**
     * The only final key string; the other keys are mutable static fields and could be reassigned
     * at runtime.
     */
    public static final String FIRST_OPEN_PRIVATE = "first_open_private_1";

    public static String INIT_CHANNEL = "init_channel";

    /* 权限第一次申请*/
    public static String PERMISSION_REQUEST_FIRST = "permission_request_first";

    public static String KEY_IS_FIRST_CLOSE_NEWBIE_DIALOG = "key_is_first_close_newbie_welfare";

    public static String GET_OAID = "get_oaid";

    public static String QIYU_LAST_USE_TIME = "qiyu_last_use_time";

    public static final int isAndroidGames = 1;
    
    public static final int isH5Games = 3;
    
    public static final int isGoodsH5Games = 5;
    
    /**
     * Has the same value 3 as isH5Games, so a single comparison against 3 cannot tell the two
     * apart.
     */
    public static final int isDownload = 3;
    
    /**
     * Evaluated once, when the class is first loaded, from the external storage root plus
     * /download.
     */
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download";
    
    public static String DOWNLOAD_PATH = "";
    
}
