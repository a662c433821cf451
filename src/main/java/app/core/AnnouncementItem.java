/*
 * Plain holder for one entry of an AnnouncementList, with no logic of its own;
 * AnnouncementList.fromJson creates one per JSON object in its array and fills every field through
 * the setters. Text fields are null when their key is missing or JSON null, and integer fields are
 * 0 in that case.
 */
package app.core;

public class AnnouncementItem {
    /**
     * packageName, type and endDate have no counterpart in Announcement, which in turn has id,
     * priority, link and footer that this class lacks.
     */
    private String packageName;
    /**
     * type and flags are stored as raw integers; fromJson does not compare them to the TYPE and
     * FLAG constants in AnnouncementList.
     */
    private int type;
    private int sortOrder;
    private String message;
    private String title;
    private String buttonText;
    private int flags;
    /**
     * endDate and expireDate are filled from two different keys and kept as separate raw strings;
     * nothing here relates them.
     */
    private String endDate;
    private String imageUrl;
    private int duration;
    private String language;
    private String expireDate;
    private int displayType;
    private String startDate;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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
}
