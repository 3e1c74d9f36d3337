package app.client.core.main.game.activity;

import com.dalsalor.zero.main.game.activity.GameInfoActivity;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin Function0 that calls handleFloatBallClick on the held activity and always returns
 * null.
 */
public final class GameInfoReloadAction implements Function0 {
    public final GameInfoActivity activity;

    public GameInfoReloadAction(GameInfoActivity gameInfoActivity) {
        this.activity = gameInfoActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.handleFloatBallClick();
        return null;
    }
}
