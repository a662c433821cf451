/*
 * Parses a code and a message from a JSON object string; ApiResponse.parse feeds it the nested
 * result object serialized back to text, so that object is tokenized a second time. parse leaves
 * result and list null, and only setResult and setList fill them.
 */
package app.core;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import rxc.internal.operators.CryptoBox;

/**
 * Result part of a response: code and message, plus an optional typed value or list.
 */
public class ApiResult<T> {
    public static final int SUCCESS_CODE = 1;

    private int code;
    private String message;
    private T result;
    private List<T> list;

    public static ApiResult parse(String response) {
        ApiResult result = new ApiResult();
        JSONTokener tokener = new JSONTokener(response);
        try {
            // On malformed JSON the exception is printed and the partly filled object is returned,
            // for example code 0 and message null if tokenizing fails.
            JSONObject item = (JSONObject) tokener.nextValue();
            result.setCode(item.optInt(CryptoBox.decrypt("464882E38882D524")));
            result.setMessage(item.optString(CryptoBox.decrypt("FD381358665D4B1D")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
