/*
 * Builds parameter maps for the form-encoded endpoints and JSON bodies for the @Body ones, for
 * example new ParamUtil("a", "b").setValues(1, null).getParamMap() gives {a=1}.
 */
package cn.com.teldavia.shopec.yclc.net;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request parameters: keys given first, values paired with them by position. Null values are left
 * out (Retrofit refuses them).
 */
public class ParamUtil {
    private final String[] keys;
    /**
     * Empty by default, so getParamMap before setValues gives an empty map.
     */
    private Object[] values = new Object[0];

    public ParamUtil(String... keys) {
        this.keys = keys;
    }

    public ParamUtil setValues(Object... values) {
        this.values = values;
        return this;
    }

    public Map<String, Object> getParamMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        // Pairing stops at the shorter array: keys (a, b, c) with values (1, 2) give {a=1, b=2}. A
        // repeated key keeps its first position but takes the later value.
        for (int i = 0; i < keys.length && i < values.length; i++) {
            if (values[i] != null) {
                map.put(keys[i], values[i]);
            }
        }
        return map;
    }

    public static RequestBody getRequestBody(Object bean) {
        // A new Gson is created on each call to serialise the bean.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
    }
}
