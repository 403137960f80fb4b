package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdSize; g is the shrunk name the app uses for its banner size
 * (the smart banner: full width, automatic height).
 */
public class AdSize {

    public static final AdSize g = new AdSize(-1, -2);

    final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
