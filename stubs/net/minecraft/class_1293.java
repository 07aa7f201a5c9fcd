// Stand-in for Minecraft's StatusEffectInstance (class_1293): an effect for a number of ticks.
package net.minecraft;

public class class_1293 {
    final class_6880<class_1291> effect;
    int duration;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
    }
}
