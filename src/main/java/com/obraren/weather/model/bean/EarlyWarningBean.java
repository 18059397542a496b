/*
 * Holds one warning's code, description and publish timestamp. It can travel by Java serialization
 * or as a Parcel.
 */
package com.obraren.weather.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 预警信息
 */
@Keep
public class EarlyWarningBean implements Serializable, Parcelable {
    public String code;
    public String description;
    public long pubtimestamp;

    public EarlyWarningBean() {
    }

    /**
     * Reads in the exact order that writeToParcel writes: code, description, then the long
     * timestamp. Changing one side alone misreads every later field.
     */
    protected EarlyWarningBean(Parcel in) {
        code = in.readString();
        description = in.readString();
        pubtimestamp = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(description);
        dest.writeLong(pubtimestamp);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field carries a file descriptor.
        return 0;
    }

    public static final Creator<EarlyWarningBean> CREATOR = new Creator<EarlyWarningBean>() {
        @Override
        public EarlyWarningBean createFromParcel(Parcel in) {
            return new EarlyWarningBean(in);
        }

        @Override
        public EarlyWarningBean[] newArray(int size) {
            return new EarlyWarningBean[size];
        }
    };
}
