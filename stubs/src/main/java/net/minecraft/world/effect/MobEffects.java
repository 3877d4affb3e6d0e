// Stand-in for Minecraft's MobEffects: the vanilla effects the mod uses.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19609_ = new MobEffect();
}
