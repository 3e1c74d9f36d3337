/*
 * Stand-in for the request signer (cn.dalsalor.anjiukey.DataSign), which can't be had. A plain
 * reversible encoding: the parameter JSON is Base64-encoded (UTF-8) into PostEntry.data; the
 * backend replacement decodes it the same way.
 */
package cn.dalsalor.anjiukey;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class DataSign {

    public PostEntry encodePost(String json) {
        return new PostEntry(Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)));
    }
}
