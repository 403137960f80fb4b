package com.valvolix.old.my.look.face.app.Class;

public class Constants {

    /**
     * The creation folder under <external storage>/<app name>; the same folder as
     * AppConstants.CREATION_FOLDER.
     */
    public static final String folderName = AppConstants.CREATION_FOLDER;
}
