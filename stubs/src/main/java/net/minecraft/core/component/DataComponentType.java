// Stand-in for the host class net.minecraft.core.component.DataComponentType: the kind of one piece of stack data.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
