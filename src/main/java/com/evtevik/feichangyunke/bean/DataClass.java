/*
 * Base for paged response models: subclasses inherit the @Expose paging fields and call
 * getDataClassFromStr with a JSON string. Gson parses that string into a fresh instance of the
 * runtime subclass, reading only @Expose fields, and copy then moves the parsed values onto this
 * object, so the object the caller holds is filled in place.
 */
package com.evtevik.feichangyunke.bean;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;

import java.lang.reflect.Field;

public abstract class DataClass {

    @Expose public int current_page;
    @Expose public String first_page_url;
    @Expose public String next_page_url;
    @Expose public String prev_page_url;
    @Expose public String from;
    @Expose public String to;
    @Expose public String path;
    @Expose public int per_page;


    /**
     * Null or empty input leaves this object untouched; malformed JSON throws JsonSyntaxException,
     * which is printed and swallowed, so the caller gets no failure signal and keeps the old
     * values.
     */
    public void getDataClassFromStr(String value) {
        try {

            if(!TextUtils.isEmpty(value)) {
                DataClass s = new GsonBuilder()
                        .excludeFieldsWithoutExposeAnnotation()
                        .create()
                        .fromJson(value, this.getClass());
                this.copy(s);
            }

        }catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    public void getDataKeyAndValueFromStr(String value) {
    }


    /**
     * This returns false on null. It copies only the fields declared by obj's own class, not
     * inherited ones, which is why the paging fields are set explicitly.
     */
    public boolean copy(DataClass obj) {
        if(obj==null)return false;
        this.current_page = obj.current_page;
        this.per_page = obj.per_page;
        this.first_page_url = obj.first_page_url;
        this.next_page_url = obj.next_page_url;
        this.prev_page_url = obj.prev_page_url;
        this.from = obj.from;
        this.to = obj.to;
        this.path = obj.path;
        // Every declared field of the parsed instance is copied, not only @Expose ones, so a
        // non-exposed subclass field is overwritten with whatever Gson left in the fresh instance.
        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            // A field that cannot be set, such as a static final one, throws here; the exception
            // is printed and the loop carries on with the next field.
            try{
                Object data = field.get(obj);
                field.set(this,data);
            }catch (Exception e){e.printStackTrace();}
        }
        return true;
    }
}
