// Stand-in for the host class net.minecraft.world.level.block.SoundType: a block's sounds; the stand-in plays none.
package net.minecraft.world.level.block;

public record SoundType(String name) {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType DEEPSLATE = new SoundType("deepslate");
    public static final SoundType SWEET_BERRY_BUSH = new SoundType("sweet_berry_bush");
}
