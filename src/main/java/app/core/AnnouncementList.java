/*
 * Parses a JSON object holding an array of announcement entries into a list of AnnouncementItem,
 * one per object element, in array order. Text fields go through optStringOrNull, so a missing or
 * JSON-null key becomes null, while integer fields fall back to 0 through optInt. The item list
 * starts empty and non-null, and fromJson appends to it through getItems.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rxc.internal.operators.CryptoBox;

public class AnnouncementList {
    /**
     * Type and flag codes; fromJson stores type and flags as given without comparing them to
     * these.
     */
    public static final int TYPE_1 = 0x01;
    public static final int TYPE_3 = 0x03;
    public static final int FLAG_1 = 0x01;
    public static final int TYPE_2 = 0x02;
    public static final int FLAG_2 = 0x02;
    public static final int TYPE_4 = 0x04;

    /**
     * Created empty with each instance; setItems can replace it with any list, including null, and
     * getItems then returns that value.
     */
    private List<AnnouncementItem> items = new ArrayList<>();

    public static AnnouncementList fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        AnnouncementList list = new AnnouncementList();

        // The array is read from a single key; a missing or non-array value gives an empty list.
        // Entries are appended in array order, and nothing here sorts them by sortOrder.
        JSONArray arr = json.optJSONArray(CryptoBox.decrypt("AE94B1FDF788E016"));
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            // Elements that are not JSON objects are skipped without error, so an array holding an
            // object, a number and an object yields two items.
            if (o != null) {
                AnnouncementItem annItem = new AnnouncementItem();
                annItem.setPackageName(optStringOrNull(o, CryptoBox.decrypt("4B92A3DDC04674D4A53329E91FAA9D57")));
                annItem.setType(o.optInt(CryptoBox.decrypt("7D220898AA3E11C9")));
                annItem.setSortOrder(o.optInt(CryptoBox.decrypt("57D462518C50403D3F0DA0193B2C596E")));
                annItem.setMessage(optStringOrNull(o, CryptoBox.decrypt("70966DBAA476F50B")));
                annItem.setTitle(optStringOrNull(o, CryptoBox.decrypt("822AEC1F8711C86C")));
                annItem.setButtonText(optStringOrNull(o, CryptoBox.decrypt("6F08F6E4ABB7AA63F0DEA6CFD356CA8F")));
                annItem.setFlags(o.optInt(CryptoBox.decrypt("6F08F6E4ABB7AA63B9144E32A85F5B1A")));
                annItem.setEndDate(optStringOrNull(o, CryptoBox.decrypt("6F08F6E4ABB7AA63CE52FC3664571859")));
                annItem.setImageUrl(optStringOrNull(o, CryptoBox.decrypt("2FABFE9EB6E74DC5BDA102A8ADFD1AC9")));
                annItem.setDuration(o.optInt(CryptoBox.decrypt("BF8C69511D111B009460370D67FABC1EF30BE564BE1C4EF9")));
                annItem.setLanguage(optStringOrNull(o, CryptoBox.decrypt("3A67CA10D4F4AB7AC01499BDA18971AF")));
                annItem.setExpireDate(optStringOrNull(o, CryptoBox.decrypt("4B96DF90E94B3789EFF420749F4A4A8F")));
                annItem.setDisplayType(o.optInt(CryptoBox.decrypt("0502513CB57888F7A945BD1066B8E9CB735E88B426E2FE53")));
                annItem.setStartDate(optStringOrNull(o, CryptoBox.decrypt("98AC6D739DC00A921EA4A9D6E791013D")));
                list.getItems().add(annItem);
            }
        }

        return list;
    }

    /**
     * isNull is true both for an absent key and for an explicit JSON null, so either gives null
     * here; an empty string value stays an empty string.
     */
    private static String optStringOrNull(JSONObject json, String key) {
        if (json.isNull(key)) {
            return null;
        }
        return json.optString(key);
    }

    public List<AnnouncementItem> getItems() {
        return items;
    }

    public void setItems(List<AnnouncementItem> items) {
        this.items = items;
    }
}
