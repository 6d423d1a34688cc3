// Stand-in for the host class net.minecraft.world.item.enchantment.Enchantment: an enchantment, read from its data file.
package net.minecraft.world.item.enchantment;

public record Enchantment(int maxLevel) {
}
