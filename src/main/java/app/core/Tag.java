/*
 * Builds a Tag from one JSON key read with optString, so a missing name becomes an empty string,
 * while a null object gives null.
 */
package app.core;

import org.json.JSONObject;

import rxc.internal.operators.CryptoBox;

public class Tag {
    private String name;

    public static Tag fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        Tag item = new Tag();

        item.setName(json.optString(CryptoBox.decrypt("BE295176021BD4EF")));

        return item;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
