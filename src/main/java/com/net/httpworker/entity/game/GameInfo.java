package com.net.httpworker.entity.game;

/** A game of the game lists: its icon, title and how often it was played. */
public class GameInfo {
    private String icon;
    private String game_title;
    private String play_count;
    /** The game's web page. */
    private String url;

    public GameInfo(String icon, String game_title, String play_count) {
        this.icon = icon;
        this.game_title = game_title;
        this.play_count = play_count;
    }

    public String getIcon() {
        return icon;
    }

    public String getGame_title() {
        return game_title;
    }

    public String getPlay_count() {
        return play_count;
    }

    public String getUrl() {
        return url;
    }
}
