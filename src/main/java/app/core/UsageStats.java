/*
 * Parses five integer usage counters from a JSON object string into plain fields with getters and
 * setters. Each key is read with optInt, so a missing or non-numeric value becomes 0.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import rxc.internal.operators.CryptoBox;

public class UsageStats {
    private int usageTime;
    private int usageDays;
    private int sessionCount;
    private int lastUsed;
    private int ignoredCount;

    public static UsageStats parse(String json) {
        UsageStats result = new UsageStats();
        JSONTokener tokener = new JSONTokener(json);
        try {
            // A malformed string raises JSONException, which is printed, and the object comes back
            // with every counter still 0; a top-level value that is not an object fails the cast
            // instead, and that exception is not caught here.
            JSONObject item = (JSONObject) tokener.nextValue();
            result.setSessionCount(item.optInt(CryptoBox.decrypt("A2ECDE587D1C7C48A4AC4061647F0717")));
            result.setUsageDays(item.optInt(CryptoBox.decrypt("8EDEDB9AAAB6D41F3CD996783F11F229")));
            result.setUsageTime(item.optInt(CryptoBox.decrypt("C8721ECEE5722052F77953B9C62900B67F6949A18A9841C7")));
            result.setLastUsed(item.optInt(CryptoBox.decrypt("417AFA8C45487ECE")));
            result.setIgnoredCount(item.optInt(CryptoBox.decrypt("8EDEDB9AAAB6D41F59A4B53E0ECF6732")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * isNull is true for an absent key or a JSON null, either of which gives 0; otherwise optInt
     * reads the value. parse reads its keys with optInt directly instead.
     */
    private static int optIntOrZero(JSONObject json, String key) {
        if (json.isNull(key)) {
            return 0;
        }
        return json.optInt(key);
    }

    public int getLastUsed() {
        return lastUsed;
    }

    public void setLastUsed(int lastUsed) {
        this.lastUsed = lastUsed;
    }

    public int getUsageTime() {
        return usageTime;
    }

    public void setUsageTime(int usageTime) {
        this.usageTime = usageTime;
    }

    public int getUsageDays() {
        return usageDays;
    }

    public void setUsageDays(int usageDays) {
        this.usageDays = usageDays;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }

    public int getIgnoredCount() {
        return ignoredCount;
    }

    public void setIgnoredCount(int ignoredCount) {
        this.ignoredCount = ignoredCount;
    }
}
