// Stand-in for the host class net.minecraft.world.item.ShovelItem.
package net.minecraft.world.item;

public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, Properties properties) {
        // No block tag is passed, where the game's shovel passes its mineable-with-shovel tag.
        super(tier, properties);
    }
}
