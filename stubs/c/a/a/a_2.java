// Stand-in for fastjson's JSON entry point under its obfuscated name: hands on to com.alibaba:fastjson.
package c.a.a;

import com.alibaba.fastjson.JSON;

public abstract class a_2 {
    public static e_2 r(String text) {
        return new e_2(JSON.parseObject(text));
    }
}
