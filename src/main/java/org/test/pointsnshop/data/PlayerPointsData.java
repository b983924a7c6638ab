/*
 * Keeps each player's balance in tenths in one UUID-keyed map held as saved data. get fetches it
 * by DATA_NAME, giving load and the constructor to build it, and m_7176_ writes the same
 * UUID-text-to-long form that load reads.
 */
package org.test.pointsnshop.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Persistent balances in tenths of a point, saved under each player's UUID.
 */
public class PlayerPointsData extends SavedData {
    private static final String DATA_NAME = "pointsnshop_player_points";

    private final Map<UUID, Long> pointsTenths = new HashMap<>();

    public static PlayerPointsData get(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(
                PlayerPointsData::load,
                PlayerPointsData::new,
                DATA_NAME
        );
    }

    public static PlayerPointsData load(CompoundTag tag) {
        PlayerPointsData data = new PlayerPointsData();
        // Every key must be UUID text; UUID.fromString throws on any other.
        for (String key : tag.m_128431_()) {
            data.pointsTenths.put(UUID.fromString(key), tag.m_128454_(key));
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        pointsTenths.forEach((player, tenths) -> tag.m_128356_(player.toString(), tenths));
        return tag;
    }

    public long getPointsTenths(UUID player) {
        // A player never credited reads 0.
        return pointsTenths.getOrDefault(player, 0L);
    }

    public void addPointsTenths(UUID player, long tenths) {
        // merge inserts a new player at the amount or adds to the old balance, e.g. 25 then 30
        // gives 55; m_77762_ follows every change.
        pointsTenths.merge(player, tenths, Long::sum);
        m_77762_();
    }
}
