/*
 * Defines the two tool tiers the mod's metal tools are built on, supplying the numbers that Tier
 * asks for. Each getter returns its constructor value as given. Only the repair ingredient is
 * built when it is asked for.
 */
package com.alnebex.frostveilmod.item;

import java.util.function.Supplier;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Tool tiers of the mod's own metals. A tool's durability and the damage bonus that
 * createAttributes adds come from here.
 */
public enum ModToolTiers implements Tier {
    // Between iron and diamond, repaired with Alnebex Bars.
    ALNEBEX(1200, 7.0F, 2.5F, 15, () -> Ingredient.of(ModItems.ALNEBEX_BAR.get())),
    // Just above iron, repaired with Frost Iron.
    FROST_IRON(400, 6.5F, 2.0F, 14, () -> Ingredient.of(ModItems.FROST_IRON.get()));

    /**
     * Maximum durability, which the Alnebex sword's tooltip shows as 1200.
     */
    private final int uses;
    private final float speed;
    /**
     * Added to each tool's own base damage, so an Alnebex sword's 3 becomes 5.5.
     */
    private final float attackDamageBonus;
    private final int enchantmentValue;
    // A supplier, because the repair items exist only after registration.
    private final Supplier<Ingredient> repairIngredient;

    ModToolTiers(int uses, float speed, float attackDamageBonus, int enchantmentValue,
            Supplier<Ingredient> repairIngredient) {
        this.uses = uses;
        this.speed = speed;
        this.attackDamageBonus = attackDamageBonus;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int getUses() {
        return uses;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public float getAttackDamageBonus() {
        return attackDamageBonus;
    }

    @Override
    public int getEnchantmentValue() {
        return enchantmentValue;
    }

    @Override
    public Ingredient getRepairIngredient() {
        // Runs the supplier on every call, so a new Ingredient is built each time the tier is
        // asked.
        return repairIngredient.get();
    }
}
