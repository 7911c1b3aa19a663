package com.quamenix.engpregnancy;

/**
 * One row of the drawer: its label and icon.
 */
public class ItemObject {

    private final String name;
    private final int imageId;

    public ItemObject(String name, int imageId) {
        this.name = name;
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }
}
