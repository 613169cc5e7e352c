package com.lanbetec.duplicates;

/** Stand-in for the image loader's key of one model object, under the name its file loader uses (not served here). */
public class ModelKey extends SimpleKey {

    public ModelKey(Object object) {
        super(object);
    }
}
