/*
 * Maps each video item object to its own player wrapper, creating players on demand.
 * updatePlayerCache is called with the items near the current page: it stops and drops the players
 * of items outside that list, then makes sure every listed item has a player whose source is
 * loading. releasePlayers stops them all and empties the map.
 */
package com.hjq.demo.txshortvideo.core;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.td.ShortVideoBean;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one player per item for the items around the current page, loading their sources ahead.
 */
public class PlayerManager {

    private final Context context;
    /**
     * Keys compare by reference, so two bean objects with equal contents still get separate
     * players.
     */
    private final Map<ShortVideoBean, TXVodPlayerWrapper> players = new IdentityHashMap<>();

    public PlayerManager(Context context) {
        this.context = context;
    }

    /** Keeps (and preloads) the players of the window's items and releases the rest. */
    public void updatePlayerCache(List<ShortVideoBean> window) {
        // The loop iterates over a copy of the keys, so entries can be removed from the map inside
        // it.
        for (ShortVideoBean video : new ArrayList<>(players.keySet())) {
            if (!window.contains(video)) {
                // A player leaving the window is stopped, which also pauses it and drops its
                // loaded source.
                players.remove(video).stopPlay();
            }
        }
        for (ShortVideoBean video : window) {
            // getPlayer creates any missing player, and preStartPlay loads its source without
            // playing. Repeat calls on a player that is already loaded do nothing.
            getPlayer(video).preStartPlay();
        }
    }

    /**
     * Creates and stores the player on first request, so later calls for the same object return
     * the same wrapper.
     */
    public TXVodPlayerWrapper getPlayer(ShortVideoBean video) {
        TXVodPlayerWrapper player = players.get(video);
        if (player == null) {
            player = new TXVodPlayerWrapper(context, video);
            players.put(video, player);
        }
        return player;
    }

    /**
     * After this the map is empty, and a later getPlayer builds fresh players.
     */
    public void releasePlayers() {
        for (TXVodPlayerWrapper player : players.values()) {
            player.stopPlay();
        }
        players.clear();
    }
}
