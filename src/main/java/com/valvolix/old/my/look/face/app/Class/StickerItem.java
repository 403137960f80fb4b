/*
 * Holds the name and the three addresses of one sticker pack. All four are fixed when the object
 * is built and returned as given.
 */
package com.valvolix.old.my.look.face.app.Class;

/**
 * A downloadable sticker pack: its zip, thumbnail, name and preview banner.
 */
public class StickerItem {

    private final String zipUrl;
    private final String thumbUrl;
    private final String name;
    private final String previewUrl;

    /**
     * The arguments come in the order zip, thumbnail, name, preview. Swapping two of these Strings
     * still compiles but mixes up the fields.
     */
    public StickerItem(String zipUrl, String thumbUrl, String name, String previewUrl) {
        this.zipUrl = zipUrl;
        this.thumbUrl = thumbUrl;
        this.name = name;
        this.previewUrl = previewUrl;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getName() {
        return name;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }
}
