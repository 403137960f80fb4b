/*
 * Builds the feed addresses once, through server(), and holds the folder names and built-in
 * resource lists that the edit screen reads. Several fields are second names for the same value,
 * so either name gives the same result.
 */
package com.valvolix.old.my.look.face.app.Class;

import com.valvolix.old.my.look.face.app.R;

/**
 * Server addresses, storage folders and the built-in item lists of the edit screen.
 */
public class AppConstants {

    /**
     * The one server setting: when the system property app.server holds a base address, every
     * server address below is sent there instead of the host it names.
     */
    public static String server(String url) {
        // An empty default means no redirect, so the address is returned unchanged.
        String base = System.getProperty("app.server", "");
        if (base.isEmpty())
            return url;
        // The path starts at the first slash after the scheme's "://". With base B and an address
        // whose path is /play/a.php, the result is B/play/a.php, so a base ending in a slash would
        // give a double slash.
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return base + url.substring(path);
    }

    /**
     * These are computed once, when the class loads, so app.server must be set before AppConstants
     * is first touched; a later change has no effect.
     */
    public static final String BACKGROUND_URL = server("https://api.example/play/admin/json-backgrounds.php");
    public static final String STICKER_URL = server("https://api.example/play/admin/json-stickers.php");
    public static final String backgroundDataUrl = BACKGROUND_URL;
    public static final String stickerDataUrl = STICKER_URL;

    /**
     * Folders under <external storage>/<app name>.
     */
    public static final String DOWNLOAD_FOLDER = "/Backgrounds/";
    public static final String downloadFolder = DOWNLOAD_FOLDER;
    public static final String backgroundDir = DOWNLOAD_FOLDER;
    public static final String stickersDir = "/Stickers/";
    public static final String thumbsDir = "/StickerThumbs/";
    public static final String CREATION_FOLDER = "My Creation";

    /**
     * Each tool list holds three drawable ids, and CapClickListener hands capImages to its adapter
     * as it is.
     */
    public static final int[] frameImages = {R.drawable.oldmen_faceapp_palladium_frame1, R.drawable.oldmen_faceapp_palladium_frame2, R.drawable.oldmen_faceapp_palladium_frame3};
    public static final int[] capImages = {R.drawable.oldmen_faceapp_palladium_cap1, R.drawable.oldmen_faceapp_palladium_cap2, R.drawable.oldmen_faceapp_palladium_cap3};
    public static final int[] goggleItems = {R.drawable.oldmen_faceapp_palladium_goggle1, R.drawable.oldmen_faceapp_palladium_goggle2, R.drawable.oldmen_faceapp_palladium_goggle3};
    public static final int[] faceItems = {R.drawable.oldmen_faceapp_palladium_face1, R.drawable.oldmen_faceapp_palladium_face2, R.drawable.oldmen_faceapp_palladium_face3};
    public static final int[] beardItems = {R.drawable.oldmen_faceapp_palladium_beard1, R.drawable.oldmen_faceapp_palladium_beard2, R.drawable.oldmen_faceapp_palladium_beard3};
    public static final int[] earItems = {R.drawable.oldmen_faceapp_palladium_ear1, R.drawable.oldmen_faceapp_palladium_ear2, R.drawable.oldmen_faceapp_palladium_ear3};

    /**
     * Each entry is six hex digits of RGB, with no leading '#' and no alpha.
     */
    public static final String[] textColors = {"FFFFFF", "000000", "F44336", "E91E63", "9C27B0", "3F51B5", "2196F3", "4CAF50", "FFEB3B", "FF9800", "795548", "9E9E9E"};
}
