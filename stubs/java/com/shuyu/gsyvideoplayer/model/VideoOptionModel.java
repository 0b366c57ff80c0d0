// Stand-in for GSYVideoPlayer: one player option (category, name, value), written from this project's callers.
package com.shuyu.gsyvideoplayer.model;

/**
 * Int values only, where the library's model also has a constructor that takes a String value.
 */
public class VideoOptionModel {
    private final int category;
    private final String name;
    private final int valueInt;

    public VideoOptionModel(int category, String name, int valueInt) {
        this.category = category;
        this.name = name;
        this.valueInt = valueInt;
    }

    public int getCategory() { return category; }
    public String getName() { return name; }
    public int getValueInt() { return valueInt; }
}
