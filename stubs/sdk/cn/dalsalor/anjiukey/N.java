/*
 * Stand-in for the request signer's native key holder (cn.dalsalor.anjiukey.N), which can't be
 * had. It only keeps the key the app passes to init; the stand-in encoding does not use it.
 */
package cn.dalsalor.anjiukey;

public class N {
    private static final N INSTANCE = new N();

    private String key;

    public static N getInstance() {
        return INSTANCE;
    }

    public N init(String key) {
        this.key = key;
        return this;
    }
}
