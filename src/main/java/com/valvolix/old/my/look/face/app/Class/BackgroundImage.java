/*
 * Holds the two addresses of one background, fixed when the object is built.
 */
package com.valvolix.old.my.look.face.app.Class;

import java.io.Serializable;

/**
 * One downloadable background: the full image and its thumbnail.
 */
public class BackgroundImage implements Serializable {

    /**
     * Both fields are Strings, so Java serialization of the object needs nothing more.
     */
    private final String imageUrl;
    private final String thumbnailUrl;

    public BackgroundImage(String imageUrl, String thumbnailUrl) {
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
