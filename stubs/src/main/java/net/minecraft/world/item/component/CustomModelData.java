// Stand-in for the host class net.minecraft.world.item.component.CustomModelData: a number that item models can match.
package net.minecraft.world.item.component;

public record CustomModelData(int value) {
}
