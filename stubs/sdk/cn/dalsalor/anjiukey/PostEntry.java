/*
 * Stand-in for the request signer's body (cn.dalsalor.anjiukey.PostEntry), which can't be had.
 * It is sent as JSON: {"data": "<Base64 of the UTF-8 JSON of the request parameters>"}.
 */
package cn.dalsalor.anjiukey;

public class PostEntry {
    private final String data;

    public PostEntry(String data) {
        this.data = data;
    }
}
