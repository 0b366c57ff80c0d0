/*
 * Parcelable pair of a local image path and its uploaded network path, so the pair can travel
 * between Android components; writeToParcel and CREATOR fix the order of the two strings.
 */
package com.evtevik.feichangyunke.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadImgEntry implements Parcelable {

    // 本地图片路径
    public String loc_img;
    // 上传到网络的图片路径
    public String net_img;


    public UploadImgEntry(String loc_img, String net_img) {
        this.loc_img = loc_img;
        this.net_img = net_img;
    }

    public UploadImgEntry() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes loc_img then net_img; createFromParcel reads them back in that order, so reordering
     * either side swaps the paths.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loc_img);//本地图片路径
        dest.writeString(net_img);//网络图片路径
    }

    @Override
    public String toString() {
        return "{" +
                "loc_img='" + loc_img + '\'' +
                ", net_img='" + net_img + '\'' +
                '}';
    }

    public static final Creator<UploadImgEntry> CREATOR = new Creator() {
        @Override
        public UploadImgEntry createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the first readString fills loc_img and the
            // second net_img.
            return new UploadImgEntry(in.readString()
                    , in.readString()
            );
        }

        @Override
        public UploadImgEntry[] newArray(int size) {
            return new UploadImgEntry[size];
        }
    };
}
