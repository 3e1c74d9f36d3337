package app.client.core.main.game.activity;

import com.dalsalor.zero.main.game.activity.GameInfoActivity;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin Function0 that calls handleHeaderBound on the held activity and always returns null.
 */
public final class GameInfoFinishAction implements Function0 {
    public final GameInfoActivity activity;

    public GameInfoFinishAction(GameInfoActivity gameInfoActivity) {
        this.activity = gameInfoActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.handleHeaderBound();
        return null;
    }
}
