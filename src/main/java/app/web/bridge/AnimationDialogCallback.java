package app.web.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Called when the page's animation dialog closes: tells the page through its callback name; an
 * empty name sends nothing.
 */
public class AnimationDialogCallback implements Function0<Unit> {
    private final WebJsBridge bridge;
    private final String callback;

    public AnimationDialogCallback(WebJsBridge bridge, String callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        return bridge.dispatchReplyIfNotEmpty(callback);
    }
}
