// Stand-in for the host class net.minecraft.world.item.enchantment.ItemEnchantments: enchantment levels of a stack.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public record ItemEnchantments(Map<Enchantment, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

    public int getLevel(Holder<Enchantment> enchantment) {
        return levels.getOrDefault(enchantment.value(), 0);
    }

    public static class Mutable {
        private final Map<Enchantment, Integer> levels;

        public Mutable(ItemEnchantments enchantments) {
            this.levels = new LinkedHashMap<>(enchantments.levels());
        }

        public int getLevel(Holder<Enchantment> enchantment) {
            return levels.getOrDefault(enchantment.value(), 0);
        }

        /**
         * Any level is stored, where the game's removes the enchantment at zero or below and caps
         * the level at 255.
         */
        public void set(Holder<Enchantment> enchantment, int level) {
            levels.put(enchantment.value(), level);
        }

        public ItemEnchantments toImmutable() {
            return new ItemEnchantments(Map.copyOf(levels));
        }
    }
}
