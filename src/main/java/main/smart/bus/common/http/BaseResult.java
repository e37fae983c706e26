/*
 * Generic envelope that Gson fills from a response body: a success flag, a code, a message, the
 * payload typed as B, and an xtbs string. Services declare it as BaseResult<T> so the payload
 * arrives already converted to T.
 */
package main.smart.bus.common.http;

import com.google.gson.annotations.SerializedName;

public class BaseResult<B> {

    private boolean success;
    private int code;
    private String message;
    private B data;
    private B result;
    /**
     * Gson matches the other fields by their names, while this annotation names the key
     * explicitly.
     */
    @SerializedName("xtbs")
    private String xtbs;

    public int getCode() {
        return this.code;
    }

    public B getData() {
        return result;
    }

    public String getMessage() {
        return this.message;
    }

    public String getXtbs(){
        return xtbs;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(B data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public B getResult() {
        return result;
    }

    public void setResult(B result) {
        this.result = result;
    }

    public void setXtbs(String xtbs) {
        this.xtbs = xtbs;
    }
}
