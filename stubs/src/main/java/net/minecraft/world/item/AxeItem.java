// Stand-in for the host class net.minecraft.world.item.AxeItem.
package net.minecraft.world.item;

/**
 * Does no stripping on use, unlike the game.
 */
public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, Properties properties) {
        super(tier, properties);
    }
}
