package com.dalsalor.zero.dialog;

/**
 * Holds the type the share layout (layout_game_share, GameShareBinding) is bound to.
 */
public final class GameShareDialog {

    private GameShareDialog() {
    }

    /**
     * The share data of a game. GameShareBinding only stores it; its layout reads no field of it.
     */
    public static class ShareInfo {
    }
}
