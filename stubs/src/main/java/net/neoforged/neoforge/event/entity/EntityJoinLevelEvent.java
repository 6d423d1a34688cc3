// Stand-in for the loader event net.neoforged.neoforge.event.entity.EntityJoinLevelEvent: an entity is added to a level.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;

/**
 * Not cancellable and carries no level, unlike the loader's event.
 */
public class EntityJoinLevelEvent extends EntityEvent {
    public EntityJoinLevelEvent(Entity entity) {
        super(entity);
    }
}
