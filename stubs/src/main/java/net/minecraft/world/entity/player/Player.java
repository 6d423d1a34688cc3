// Stand-in for the host class net.minecraft.world.entity.player.Player: a named living entity.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;

    public Player(Level level, UUID uuid, String name) {
        super(level, uuid);
        this.name = name;
    }

    public String getScoreboardName() {
        return name;
    }

    /** Shows crit particles around the target; the stand-in draws no particles. */
    public void crit(Entity target) {
    }
}
