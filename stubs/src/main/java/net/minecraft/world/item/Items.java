// Stand-in for the host class net.minecraft.world.item.Items: the game's own items that the mod and host name.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item BOWL = register("bowl", new Item(new Item.Properties()));
    public static final Item REDSTONE = register("redstone", new Item(new Item.Properties()));
    public static final Item GLOWSTONE_DUST = register("glowstone_dust", new Item(new Item.Properties()));
    /**
     * The potion gets default properties here, where the game's potion stacks to one.
     */
    public static final Item POTION = register("potion", new PotionItem(new Item.Properties()));
    public static final Item ENCHANTED_BOOK = register("enchanted_book", new Item(new Item.Properties()));

    private static Item register(String name, Item item) {
        return Registry.of(Registries.ITEM).register(ResourceLocation.withDefaultNamespace(name), item);
    }
}
