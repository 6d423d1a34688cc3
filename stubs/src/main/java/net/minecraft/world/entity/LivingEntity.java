// Stand-in for the host class net.minecraft.world.entity.LivingEntity: attributes, effects, health, death and hands.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new HashMap<>();
    private float health;

    public LivingEntity(Level level, UUID uuid) {
        super(level, uuid);
        this.health = getMaxHealth();
    }

    /** Every entity has every attribute, at its default until changed. */
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        // Creates any attribute on demand, where the game returns null for an attribute the entity
        // type does not have.
        return attributes.computeIfAbsent(attribute.value(), a -> new AttributeInstance(attribute));
    }

    public boolean addEffect(MobEffectInstance effect) {
        // Replaces any effect of the same kind and always returns true; the game merges with an
        // existing instance and may refuse the effect.
        effects.put(effect.getEffect().value(), effect);
        return true;
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return effects.get(effect.value());
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(getMaxHealth(), health));
    }

    public float getMaxHealth() {
        return (float) getAttribute(Attributes.MAX_HEALTH).getValue();
    }

    /** Lowers health by the amount, then tells the game bus what was dealt; with no health left, dies. The dead take no damage. */
    public boolean hurt(DamageSource source, float amount) {
        if (health <= 0.0F) return false;
        // Subtracts the raw amount with no armor, resistance, invulnerability time or pre-damage
        // events, unlike the game.
        setHealth(health - amount);
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source));
        if (health <= 0.0F) die(source);
        return true;
    }

    /** Tells the game bus of the death, makes the drops with the killer's weapon's Looting level, tells the bus of them and spawns them. */
    public void die(DamageSource source) {
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        int looting = source.getEntity() instanceof LivingEntity killer ? level().registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT).get(Enchantments.LOOTING).map(killer.getMainHandItem()::getEnchantmentLevel).orElse(0) : 0;
        List<ItemEntity> drops = new ArrayList<>();
        dropLoot(source, looting, drops);
        NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, drops));
        drops.forEach(level()::addFreshEntity);
    }

    /** Adds what this entity drops at death; a plain living entity drops nothing. */
    protected void dropLoot(DamageSource source, int looting, List<ItemEntity> drops) {
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    /** Adds the permanent attribute modifiers to what Entity saves. */
    @Override
    public JsonObject save() {
        // Saves as JSON, where the game writes NBT.
        JsonObject saved = super.save();
        JsonObject modifiers = new JsonObject();
        Registry<Attribute> registry = Registry.of(Registries.ATTRIBUTE);
        attributes.forEach((attribute, instance) -> {
            JsonArray list = new JsonArray();
            for (AttributeModifier m : instance.getPermanentModifiers()) {
                JsonObject modifier = new JsonObject();
                modifier.addProperty("id", m.id().toString());
                modifier.addProperty("amount", m.amount());
                modifier.addProperty("operation", m.operation().name());
                list.add(modifier);
            }
            if (!list.isEmpty()) modifiers.add(registry.getKey(attribute).toString(), list);
        });
        saved.add("attributes", modifiers);
        return saved;
    }

    @Override
    public void load(JsonObject saved) {
        super.load(saved);
        Registry<Attribute> registry = Registry.of(Registries.ATTRIBUTE);
        saved.getAsJsonObject("attributes").entrySet().forEach(entry -> {
            AttributeInstance instance = getAttribute(registry.wrapAsHolder(registry.get(ResourceLocation.parse(entry.getKey()))));
            entry.getValue().getAsJsonArray().forEach(element -> {
                JsonObject m = element.getAsJsonObject();
                instance.addPermanentModifier(new AttributeModifier(ResourceLocation.parse(m.get("id").getAsString()),
                        m.get("amount").getAsDouble(), AttributeModifier.Operation.valueOf(m.get("operation").getAsString())));
            });
        });
    }
}
