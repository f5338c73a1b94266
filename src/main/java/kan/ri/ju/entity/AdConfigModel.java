/*
 * Holds the result of a configuration request as a status code, a message, an integer closeAd
 * value and a string-to-string map, read and written through plain getters and setters. Three int
 * constants name code values that callers can compare against getCode().
 */
package kan.ri.ju.entity;

import java.util.Map;

public class AdConfigModel {
    public static final int ERRORCODE = 0;
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    /**
     * An int rather than a boolean. It stays 0 until setCloseAd is called.
     */
    private int closeAd;
    private int code;
    private String msg;
    /**
     * Stays null until setObj is called. getObj returns this same map, not a copy, so changes made
     * through it show up in this model.
     */
    private Map<String, String> obj;

    public int getCloseAd() {
        return this.closeAd;
    }

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public Map<String, String> getObj() {
        return this.obj;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }
}
