/*
 * Holds one announcement as plain fields and builds it from a JSONObject through the static
 * fromJson factory, which reads each field by a key string that CryptoBox.decrypt produces at call
 * time. No field is validated or cross-checked: integers and date strings are kept as read, and
 * the getters and setters simply return and replace them.
 */
package app.core;

import org.json.JSONObject;

import rxc.internal.operators.CryptoBox;

public class Announcement {
    /**
     * Display type codes 1 to 6; fromJson stores whatever integer the JSON holds in displayType
     * without comparing it to these, so a value such as 9 is kept as is.
     */
    public static final int DISPLAY_TYPE_1 = 0x01;
    public static final int DISPLAY_TYPE_2 = 0x02;
    public static final int DISPLAY_TYPE_3 = 0x03;
    public static final int PRIORITY_2 = 0x02;
    public static final int DISPLAY_TYPE_6 = 0x06;
    public static final int PRIORITY_1 = 0x01;
    public static final int DISPLAY_TYPE_5 = 0x05;
    public static final int DISPLAY_TYPE_4 = 0x04;
    public static final int PRIORITY_3 = 0x03;
    public static final int PRIORITY_4 = 0x04;

    private int id;
    /**
     * flags is a raw integer from JSON; nothing in this class splits it into bits.
     */
    private int flags;
    private int priority;
    private String title;
    private String message;
    /**
     * Start and expire dates stay raw JSON strings; nothing here parses them or checks that the
     * start comes before the expiry.
     */
    private String startDate;
    private String expireDate;
    private String imageUrl;
    private int duration;
    private String language;
    private String buttonText;
    private int displayType;
    private int sortOrder;
    private String link;
    private String footer;

    public static Announcement fromJson(JSONObject json) {
        // A null object gives a null result, not an empty Announcement, so callers must check for
        // null.
        if (json == null) {
            return null;
        }
        Announcement item = new Announcement();

        // Each key is decrypted afresh on every call. optInt yields 0 when a key is missing or its
        // value cannot be read as a number, so an absent id and an id of 0 look the same.
        item.setId(json.optInt(CryptoBox.decrypt("2EA925A154DD38434C27599300333512")));
        item.setPriority(json.optInt(CryptoBox.decrypt("5FD3E3A6B13BB2ED0033FE94865770F7")));
        item.setFlags(json.optInt(CryptoBox.decrypt("269C787CE79DB7C73479E1E9A0C34524")));
        // optString falls back to an empty string for a missing key, so the text fields are never
        // null after fromJson, unlike AnnouncementList, whose helper turns missing or null keys
        // into null.
        item.setTitle(json.optString(CryptoBox.decrypt("822AEC1F8711C86C")));
        item.setMessage(json.optString(CryptoBox.decrypt("70966DBAA476F50B")));
        item.setExpireDate(json.optString(CryptoBox.decrypt("4B96DF90E94B3789EFF420749F4A4A8F")));
        // Several keys here pass the same encrypted strings to CryptoBox.decrypt as
        // AnnouncementList does, so both classes read the same field names.
        item.setDisplayType(json.optInt(CryptoBox.decrypt("0502513CB57888F7A945BD1066B8E9CB735E88B426E2FE53")));
        item.setStartDate(json.optString(CryptoBox.decrypt("98AC6D739DC00A921EA4A9D6E791013D")));
        item.setImageUrl(json.optString(CryptoBox.decrypt("2FABFE9EB6E74DC5BDA102A8ADFD1AC9")));
        item.setDuration(json.optInt(CryptoBox.decrypt("BF8C69511D111B009460370D67FABC1EF30BE564BE1C4EF9")));
        item.setLanguage(json.optString(CryptoBox.decrypt("3A67CA10D4F4AB7AC01499BDA18971AF")));
        item.setButtonText(json.optString(CryptoBox.decrypt("6F08F6E4ABB7AA63F0DEA6CFD356CA8F")));
        item.setSortOrder(json.optInt(CryptoBox.decrypt("57D462518C50403D3F0DA0193B2C596E")));
        item.setLink(json.optString(CryptoBox.decrypt("A58AE1B89CCEB749")));
        item.setFooter(json.optString(CryptoBox.decrypt("B5826E6D7CC90BE5D367A1F2B1ADBF7A")));
        return item;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }
}
