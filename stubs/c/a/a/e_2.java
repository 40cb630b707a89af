// Stand-in for fastjson's JSON object under its obfuscated name: hands on to com.alibaba:fastjson.
package c.a.a;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class e_2 extends JSONObject {
    public e_2() {
    }

    e_2(Map<String, Object> map) {
        super(map);
    }

    /** The nested object under key, or null when there is none. */
    public e_2 s0(String key) {
        JSONObject object = getJSONObject(key);
        return object == null ? null : new e_2(object);
    }

    public int p0(String key) {
        return getIntValue(key);
    }

    public String e() {
        return toJSONString();
    }
}
