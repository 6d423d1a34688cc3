// Stand-in for the host class net.minecraft.world.item.ItemStack: an item, a count, and its own data over the item's defaults.
package net.minecraft.world.item;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.enchanting.GetEnchantmentLevelEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * An empty stack is copied like any other, where the game's copy and copyWithCount return EMPTY
 * for an empty stack.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);
    private static final DecimalFormat MODIFIER_FORMAT = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public boolean isEmpty() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    /** The stack's own value, else the item's default. */
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return components.containsKey(type) ? (T) components.get(type) : item == null ? null : item.getDefault(type);
    }

    public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
        T value = get(type);
        return value == null ? fallback : value;
    }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) {
        return (T) components.put(type, value);
    }

    public ItemStack copy() {
        return copyWithCount(count);
    }

    public ItemStack copyWithCount(int newCount) {
        ItemStack copy = new ItemStack(item, newCount);
        copy.components.putAll(components);
        return copy;
    }

    public int getMaxDamage() {
        return getOrDefault(DataComponents.MAX_DAMAGE, 0);
    }

    public int getDamageValue() {
        return getOrDefault(DataComponents.DAMAGE, 0);
    }

    public void setDamageValue(int damage) {
        set(DataComponents.DAMAGE, damage);
    }

    public boolean isDamageableItem() {
        // UNBREAKABLE is not checked, unlike the game, where a stack with that component is not
        // damageable.
        return getMaxDamage() > 0 && get(DataComponents.DAMAGE) != null;
    }

    public boolean isDamaged() {
        return isDamageableItem() && getDamageValue() > 0;
    }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY));
        // The new level always replaces the old one, where the game keeps the higher of the two.
        enchantments.set(enchantment, level);
        set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
    }

    /** The stack's level of the enchantment, as the game bus's listeners leave it. */
    public int getEnchantmentLevel(Holder<Enchantment> enchantment) {
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY));
        NeoForge.EVENT_BUS.post(new GetEnchantmentLevelEvent(this, enchantments, enchantment));
        return enchantments.getLevel(enchantment);
    }

    public Component getHoverName() {
        return getItem().getName(this);
    }

    /**
     * The tooltip as the game builds it: the name, the main-hand attribute modifiers, then what
     * the game bus's listeners make of it.
     */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player) {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        List<ItemAttributeModifiers.Entry> mainHand = getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY)
                .modifiers().stream().filter(e -> e.slot().test(EquipmentSlot.MAINHAND)).toList();
        if (!mainHand.isEmpty()) {
            lines.add(Component.literal(""));
            lines.add(Component.translatable("item.modifiers.mainhand").withStyle(ChatFormatting.GRAY));
        }
        for (ItemAttributeModifiers.Entry entry : mainHand) {
            Attribute attribute = entry.attribute().value();
            // A line shows what the player would have: its base value plus the modifier.
            double amount = entry.modifier().amount()
                    + (player == null ? attribute.getDefaultValue() : player.getAttribute(entry.attribute()).getBaseValue());
            lines.add(Component.literal(" " + MODIFIER_FORMAT.format(amount) + " "
                    + Language.getInstance().getOrDefault(attribute.getDescriptionId())).withStyle(ChatFormatting.DARK_GREEN));
        }
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, context));
        return lines;
    }
}
