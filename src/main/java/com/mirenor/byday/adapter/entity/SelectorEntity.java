/*
 * Holds one text option with a selected flag and builds lists of them in which options equal to a
 * given value are marked selected. SelectorEntityCreator calls the Parcel constructor, which must
 * read the fields in the same order that writeToParcel writes them.
 */
package com.mirenor.byday.adapter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import util.AppUtils;

public class SelectorEntity implements Parcelable, Serializable {
    private boolean selected;
    private String content;

    public static final Parcelable.Creator CREATOR = new SelectorEntityCreator();

    public SelectorEntity() {
        super();
    }

    protected SelectorEntity(Parcel in) {
        // The boolean travels as one byte, written as 1 or 0, so any nonzero byte reads as true.
        this.selected = in.readByte() != 0;
        this.content = in.readString();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(content);
    }

    public static ArrayList getSelectorEntityList(int arrayId, String value)
    {
        return getSelectorEntityList(AppUtils.getStringArray(arrayId), value);
    }

    /**
     * Every element must be a String or the cast throws. With value "B" and contents [A, B, B],
     * both B entries come out selected. An empty list gives an empty result, and a null value
     * selects nothing.
     */
    public static ArrayList getSelectorEntityList(List contents, String value)
    {
        ArrayList entityList = new ArrayList();
        for(Object obj : contents)
        {
            String content = (String) obj;
            SelectorEntity entity = new SelectorEntity();
            entity.setContent(content);
            entity.setSelected(content.equals(value));
            entityList.add(entity);
        }
        return entityList;
    }
}
