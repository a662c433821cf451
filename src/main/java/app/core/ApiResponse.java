package app.core;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import rxc.internal.operators.CryptoBox;

/**
 * Response envelope parsed from JSON: status, timestamp and nested result.
 */
public class ApiResponse {
    /**
     * A missing status reads as 0, which equals STATUS_FAILURE, so an absent status counts as
     * failure.
     */
    public static final short STATUS_SUCCESS = 1;
    public static final short STATUS_FAILURE = 0;

    private int status;
    private long timestamp;
    private ApiResult result;

    public static ApiResponse parse(String response) {
        ApiResponse result = new ApiResponse();
        JSONTokener tokener = new JSONTokener(response);
        try {
            JSONObject item = (JSONObject) tokener.nextValue();
            result.setStatus(item.optInt(CryptoBox.decrypt("B80AF01E3FFF56FD")));
            result.setTimestamp(item.optLong(CryptoBox.decrypt("FE4893123C5D6FDA")));
            // Status and timestamp are set before this step. If the nested object is missing,
            // getJSONObject throws: result stays null, the timestamp keeps its value and the
            // status is set to failure.
            result.setResult(ApiResult.parse(item.getJSONObject(CryptoBox.decrypt("67601CAEB8BD6A2A")).toString()));
        } catch (JSONException e) {
            e.printStackTrace();
            result.setStatus(STATUS_FAILURE);
        }
        return result;
    }

    public ApiResult getResult() {
        return result;
    }

    public void setResult(ApiResult result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The short constant is widened to int for the comparison.
     */
    public boolean isSuccess() {
        return status == STATUS_SUCCESS;
    }
}
