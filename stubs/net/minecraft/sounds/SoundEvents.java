// Stand-in.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12554_ = new SoundEvent("entity.wither.ambient");
    public static final SoundEvent f_12557_ = new SoundEvent("entity.wither.hurt");
    public static final SoundEvent f_12556_ = new SoundEvent("entity.wither.death");
    public static final SoundEvent f_11913_ = new SoundEvent("entity.generic.explode");
    public static final SoundEvent f_12316_ = new SoundEvent("entity.player.attack.strong");
}
