// Stand-in for the host class net.minecraft.world.entity.player.Player: a named living entity.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;
import net.neoforged.neoforge.event.entity.player.PlayerXpEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Player extends LivingEntity {
    private final String name;
    private int totalExperience;

    public Player(Level level, UUID uuid, String name) {
        super(level, uuid);
        this.name = name;
    }

    public String getScoreboardName() {
        return name;
    }

    /** Tells the game bus about the change, as the game does, before adding it. */
    public void giveExperiencePoints(int amount) {
        NeoForge.EVENT_BUS.post(new PlayerXpEvent.XpChange(this, amount));
        // Ignores cancellation and any amount changed by listeners, both of which the game
        // honours.
        totalExperience = Math.max(0, totalExperience + amount);
    }

    /** Uses the item in the hand and keeps the stack that the use leaves. */
    public InteractionResult useItem(InteractionHand hand) {
        InteractionResultHolder<ItemStack> result = getItemInHand(hand).getItem().use(level(), this, hand);
        setItemInHand(hand, result.getObject());
        return result.getResult();
    }

    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos) {
        return getItemInHand(hand).getItem().useOn(new UseOnContext(level(), this, hand, pos));
    }

    /** Uses the block with an empty hand. */
    public InteractionResult useBlock(BlockPos pos) {
        return level().getBlockState(pos).useWithoutItem(level(), this, new BlockHitResult(pos));
    }

    public void tick() {
        // Posts only the Post event, where the game also posts PlayerTickEvent.Pre first and runs
        // the player's update.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    /**
     * A melee hit: attack damage plus the main-hand item's main-hand attack damage modifiers. A falling hit on
     * a living target is a vanilla crit (x1.5); the game bus has the last word on the crit and its multiplier.
     */
    public void attack(Entity target) {
        double damage = getAttribute(Attributes.ATTACK_DAMAGE).getValue();
        for (ItemAttributeModifiers.Entry e : getMainHandItem().getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers()) {
            if (e.attribute().value() == Attributes.ATTACK_DAMAGE.value() && e.slot().test(EquipmentSlot.MAINHAND)) damage += e.modifier().amount();
        }
        // Checks only falling, where the game also needs full attack strength and no ground,
        // water, ladder, blindness, riding or sprinting.
        boolean vanillaCrit = fallDistance > 0.0F && target instanceof LivingEntity;
        CriticalHitEvent crit = NeoForge.EVENT_BUS.post(new CriticalHitEvent(this, target, vanillaCrit ? 1.5F : 1.0F, vanillaCrit));
        if (crit.isCriticalHit()) damage *= crit.getDamageMultiplier();
        if (target instanceof LivingEntity living) living.hurt(new DamageSource(this, this), (float) damage);
    }

    /** Shows crit particles around the target; the stand-in draws no particles. */
    public void crit(Entity target) {
    }
}
