package com.valvolix.old.my.look.face.app.adapter;

/**
 * The type of the edit screen's unusedAdapter field, which nothing fills or reads.
 */
public class CategoryAdapter {
}
