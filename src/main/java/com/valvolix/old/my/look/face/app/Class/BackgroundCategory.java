/*
 * Pairs a category name with its list of backgrounds; both are fixed when the object is built.
 */
package com.valvolix.old.my.look.face.app.Class;

import java.util.ArrayList;

/**
 * A named category of downloadable backgrounds.
 */
public class BackgroundCategory {

    private final String name;
    private final ArrayList<BackgroundImage> subCategories;

    public BackgroundCategory(String name, ArrayList<BackgroundImage> subCategories) {
        this.name = name;
        this.subCategories = subCategories;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the held list itself, so a change made through it is seen by every holder.
     */
    public ArrayList<BackgroundImage> getSubCategories() {
        return subCategories;
    }
}
