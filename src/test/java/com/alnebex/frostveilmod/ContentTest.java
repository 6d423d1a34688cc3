/*
 * Checks the mod's content inside a booted game: the creative tab's order and contents, the crit
 * potions' brewing mixes, eating and growing Winter Berries, the tooltip lines under several
 * conditions, tool and armour attribute modifiers, and the config screen. Each test first logs a
 * fresh player in through TestHost, which also makes sure the registries are filled before
 * anything is looked up.
 */
package com.alnebex.frostveilmod;

import static net.minecraft.core.component.DataComponents.ATTRIBUTE_MODIFIERS;
import static net.minecraft.core.component.DataComponents.CUSTOM_MODEL_DATA;
import static net.minecraft.core.component.DataComponents.POTION_CONTENTS;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alnebex.frostveilmod.block.WinterBerryBushBlock;
import com.alnebex.frostveilmod.item.ModCreativeModeTabs;
import com.alnebex.frostveilmod.item.ModEnchantments;
import com.alnebex.frostveilmod.item.ModItems;
import com.alnebex.frostveilmod.item.ModMobEffects;
import com.alnebex.frostveilmod.item.ModPotions;
import com.alnebex.frostveilmod.item.ModToolTiers;
import com.alnebex.frostveilmod.skill.ModAttachments;
import com.alnebex.frostveilmod.skill.SkillTreeData;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.registries.DeferredItem;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ContentTest {
    @Test
    void tabListsTheItemsInOrderWithModelDataAndCritBooks() {
        ServerPlayer p = TestHost.player();
        // Builds the tab the way the creative screen does, passing the player's registry access so
        // that registry-backed entries such as the enchanted books resolve.
        List<ItemStack> tab = ModCreativeModeTabs.ALNEBEX_TAB.get()
                .buildContents(new CreativeModeTab.ItemDisplayParameters(p.level().registryAccess()));
        // Only the first 22 entries are named items; indexes 22 to 24 are the Crit enchanted books
        // checked below.
        assertEquals("Alnebex Bar, Raw Alnebex, Frost Iron, Winter Berries, Winter Berry Salad, Skill Scroll, "
                + "Potion of Crit Chance, Potion of Crit Damage, Alnebex Sword, Alnebex Pickaxe, Alnebex Axe, Alnebex Shovel, "
                + "Alnebex Hoe, Frost Sword, Frost Pickaxe, Frost Axe, Alnebex Helmet, Alnebex Chestplate, Alnebex Leggings, "
                + "Alnebex Boots, Alnebex Ore, Deepslate Alnebex Ore",
                String.join(", ", tab.subList(0, 22).stream().map(s -> s.getHoverName().getString()).toList()));
        // Indexes 6 and 7 are the two potions, and each carries its own model-data value.
        assertEquals(101, tab.get(6).get(CUSTOM_MODEL_DATA).value());
        assertEquals(102, tab.get(7).get(CUSTOM_MODEL_DATA).value());
        assertEquals(25, tab.size());
        // The book at index 21 + level holds Crit at that level, from 1 to 3.
        for (int level = 1; level <= 3; level++) {
            assertEquals(level, tab.get(21 + level).get(DataComponents.STORED_ENCHANTMENTS).getLevel(crit()));
        }
    }

    @Test
    void brewingStandMakesTheCritPotions() {
        // Uses the live server's brewing recipes, so the mod's mixes must already be registered by
        // the time the player logs in.
        PotionBrewing brewing = TestHost.player().server.potionBrewing();
        ItemStack awkward = PotionContents.createItemStack(Items.POTION, Potions.AWKWARD);
        // Both potions start from Awkward: berries give Crit Chance, and an Alnebex Bar gives Crit
        // Damage.
        ItemStack chance = brewing.mix(new ItemStack(ModItems.WINTER_BERRIES), awkward);
        ItemStack damage = brewing.mix(new ItemStack(ModItems.ALNEBEX_BAR), awkward);
        assertTrue(chance.get(POTION_CONTENTS).is(ModPotions.CRIT_CHANCE));
        assertEquals(101, chance.get(CUSTOM_MODEL_DATA).value());
        assertTrue(damage.get(POTION_CONTENTS).is(ModPotions.CRIT_DAMAGE));
        assertEquals(102, damage.get(CUSTOM_MODEL_DATA).value());
        // Redstone lengthens the Crit Chance potion and glowstone strengthens it, as with vanilla
        // potions.
        assertTrue(brewing.mix(new ItemStack(Items.REDSTONE), chance).get(POTION_CONTENTS).is(ModPotions.LONG_CRIT_CHANCE));
        assertTrue(brewing.mix(new ItemStack(Items.GLOWSTONE_DUST), chance).get(POTION_CONTENTS).is(ModPotions.STRONG_CRIT_CHANCE));
        // A bowl is not an ingredient, so mix returns an empty stack.
        assertTrue(brewing.mix(new ItemStack(Items.BOWL), awkward).isEmpty());
    }

    @Test
    void saladBuffsAndBerriesAreEatenPlantedGrownAndPicked() {
        ServerPlayer p = TestHost.player();
        p.setItemInHand(MAIN_HAND, new ItemStack(ModItems.WINTER_BERRY_SALAD));
        p.useItem(MAIN_HAND);
        // 3600 ticks at 20 per second is the 180 s the tooltip shows, and eating leaves the bowl
        // in hand.
        assertEquals(3600, p.getEffect(ModMobEffects.CRIT_BUFF).getDuration());
        assertSame(Items.BOWL, p.getMainHandItem().getItem());

        p.setItemInHand(MAIN_HAND, new ItemStack(ModItems.WINTER_BERRIES, 2));
        // Berries not aimed at a block are eaten, so one of the two is used up.
        assertEquals(InteractionResult.CONSUME, p.useItem(MAIN_HAND));
        assertEquals(1, p.getMainHandItem().getCount());
        ServerLevel level = p.serverLevel();
        BlockPos ground = new BlockPos(80, 64, 8), bush = ground.above();
        // Using the remaining berry on the ground block plants the bush in the block above it.
        p.useItemOn(MAIN_HAND, ground);
        assertInstanceOf(WinterBerryBushBlock.class, level.getBlockState(bush).getBlock());
        // A fixed seed makes the number of random ticks repeatable; 200 is only an upper bound,
        // and the loop stops at age 3.
        p.getRandom().setSeed(1);
        for (int i = 0; i < 200 && level.getBlockState(bush).getValue(WinterBerryBushBlock.AGE) < 3; i++) {
            level.getBlockState(bush).randomTick(level, bush, p.getRandom());
        }
        p.useBlock(bush);
        // The dropped berries are the last entity added to the level.
        ItemStack picked = ((ItemEntity) level.getEntities().get(level.getEntities().size() - 1)).getItem();
        assertSame(ModItems.WINTER_BERRIES.get(), picked.getItem());
        // At age 3 the count is at least 2, and the bush goes back to age 1.
        assertTrue(picked.getCount() >= 2);
        assertEquals(1, level.getBlockState(bush).getValue(WinterBerryBushBlock.AGE));
    }

    @Test
    void tooltipsShowTheModsLines() {
        // Logs a player in to boot the game, then reads tooltips as the client's own player sees
        // them.
        TestHost.player();
        LocalPlayer viewer = Minecraft.getInstance().player;
        Item.TooltipContext context = Item.TooltipContext.of(viewer.level());
        Function<ItemStack, List<String>> tip = s -> s.getTooltipLines(context, viewer).stream().map(Component::getString).toList();
        assertEquals(List.of("Winter Berry Salad", "+5% Critical Hit Chance", "Duration: 180s"),
                tip.apply(new ItemStack(ModItems.WINTER_BERRY_SALAD)));
        assertEquals(List.of("Skill Scroll", "Right-click to instantly gain 1 Skill Point"), tip.apply(new ItemStack(ModItems.SKILL_SCROLL)));

        ItemStack sword = new ItemStack(ModItems.ALNEBEX_SWORD);
        // 6.5 is the sword's 3, plus the tier's 2.5, plus the player's base 1; the crit damage
        // fits 1.5 times that, since 9.75 rounds to 9.8.
        assertEquals(List.of("Alnebex Sword", "Durability: 1200", " 6.5 Attack Damage", " 25% Critical Hit Chance (9.8 Crit Damage)"),
                tip.apply(sword));
        // In another client language the game's own attribute lines still give way to the mod's.
        Language english = Language.getInstance();
        Map<String, String> german = Map.of("item.modifiers.mainhand", "In der Haupthand:", "attribute.name.attack_damage",
                "Angriffsschaden", "attribute.name.attack_speed", "Angriffsgeschwindigkeit");
        // The injected language falls back to English for every key except the three German ones,
        // and finally puts English back so later tests read English.
        Language.inject(new Language() {
            @Override
            public String getOrDefault(String key) {
                return german.getOrDefault(key, english.getOrDefault(key));
            }
        });
        try {
            assertEquals(List.of("Alnebex Sword", "Durability: 1200", " 6.5 Attack Damage", " 25% Critical Hit Chance (9.8 Crit Damage)"),
                    tip.apply(sword));
        } finally {
            Language.inject(english);
        }
        // Two Combat nodes and a level-1 Crit Buff raise the lines: damage becomes 7.7, 7.7 × 1.5
        // = 11.55 is shown as 11.6, and the chance becomes 25% + 5% = 30%, with a buff line added.
        viewer.setData(ModAttachments.SKILL_TREE_DATA, new SkillTreeData(0, 2, 0, 0, 0, 0));
        viewer.addEffect(new MobEffectInstance(ModMobEffects.CRIT_BUFF, 100, 0));
        assertEquals(List.of("Alnebex Sword", "Durability: 1200", " 7.7 Attack Damage", " 30% Critical Hit Chance (11.6 Crit Damage)",
                " +5% Crit Chance (Buff)"), tip.apply(sword));
        // Holding left Alt leaves the buff out of the shown chance and replaces the buff line with
        // the Alt hint; the key is released in finally so later tests start with it up.
        InputConstants.setKeyDown(GLFW.GLFW_KEY_LEFT_ALT, true);
        try {
            assertEquals(List.of("Alnebex Sword", "Durability: 1200", " 7.7 Attack Damage", " 25% Critical Hit Chance (11.6 Crit Damage)",
                    " Release [Alt] to view active buffs"), tip.apply(sword));
        } finally {
            InputConstants.setKeyDown(GLFW.GLFW_KEY_LEFT_ALT, false);
        }

        ItemStack chest = new ItemStack(ModItems.ALNEBEX_CHESTPLATE);
        // Damage 28 out of 528 leaves 500, shown as current over maximum, and Crit at level 2
        // shows +6%.
        chest.setDamageValue(28);
        chest.enchant(crit(), 2);
        assertEquals(List.of("Alnebex Chestplate", "Durability: 500 / 528", "+6% Critical Hit Chance"), tip.apply(chest));
    }

    @Test
    void toolsAndArmorCarryTheirStatsAsModifiers() {
        TestHost.player();
        // Each row is the item, its tier, the tool's own damage and its attack speed; the expected
        // damage modifier is that damage plus the tier bonus, for example −2 + 2.5 = 0.5 for the
        // hoe.
        ModToolTiers a = ModToolTiers.ALNEBEX, f = ModToolTiers.FROST_IRON;
        Object[][] tools = { { ModItems.ALNEBEX_SWORD, a, 3f, -2.4f }, { ModItems.ALNEBEX_PICKAXE, a, 1f, -2.8f },
                { ModItems.ALNEBEX_AXE, a, 6f, -3.1f }, { ModItems.ALNEBEX_SHOVEL, a, 1.5f, -3f }, { ModItems.ALNEBEX_HOE, a, -2f, -1f },
                { ModItems.FROST_SWORD, f, 3f, -2.4f }, { ModItems.FROST_PICKAXE, f, 1f, -2.8f }, { ModItems.FROST_AXE, f, 6f, -3.1f } };
        for (Object[] t : tools) {
            // The modifiers must come in the order damage then speed, because the list comparison
            // also checks their order.
            assertEquals(List.of((float) t[2] + ((ModToolTiers) t[1]).getAttackDamageBonus(), t[3]), amounts((DeferredItem<?>) t[0]));
        }
        // Defense 3 + 8 + 6 + 3 = 20 for the set, then toughness and knockback resistance.
        assertEquals(List.of(3f, 2f, 0.1f), amounts(ModItems.ALNEBEX_HELMET));
        assertEquals(List.of(8f, 2f, 0.1f), amounts(ModItems.ALNEBEX_CHESTPLATE));
        assertEquals(List.of(6f, 2f, 0.1f), amounts(ModItems.ALNEBEX_LEGGINGS));
        assertEquals(List.of(3f, 2f, 0.1f), amounts(ModItems.ALNEBEX_BOOTS));
        // The first armour modifier must target the armor attribute itself, not just carry the
        // right amount.
        assertTrue(new ItemStack(ModItems.ALNEBEX_BOOTS).get(ATTRIBUTE_MODIFIERS).modifiers().get(0).attribute().is(Attributes.ARMOR));
    }

    /**
     * Reads only the modifier amounts, as floats, in the order the stack's component lists them.
     */
    private static List<Float> amounts(DeferredItem<?> item) {
        return new ItemStack(item).get(ATTRIBUTE_MODIFIERS).modifiers().stream().map(e -> (float) e.modifier().amount()).toList();
    }

    /**
     * Looks up Crit in the registry; orElseThrow fails the test if it is not registered.
     */
    private static Holder<Enchantment> crit() {
        return Registry.of(Registries.ENCHANTMENT).get(ModEnchantments.CRIT).orElseThrow();
    }

    @Test
    void configButtonOpensConfigurationScreen() {
        TestHost.player();
        // The mod container must offer a config screen factory, and null is passed as the parent
        // screen.
        assertInstanceOf(ConfigurationScreen.class, Launcher.container().getCustomExtension(IConfigScreenFactory.class).orElseThrow()
                .createScreen(Launcher.container(), null));
    }
}
