package app.web.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the result of a page action (the page's handler name) back to the page through the
 * bridge; an empty name sends nothing.
 */
public class NativeResultCallback implements Function1<String, Unit> {
    private final WebJsBridge bridge;

    public NativeResultCallback(WebJsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public Unit invoke(String callHandler) {
        return bridge.dispatchReplyIfNotEmpty(callHandler);
    }
}
