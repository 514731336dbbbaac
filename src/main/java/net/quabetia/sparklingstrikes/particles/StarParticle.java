/*
 * Defines a client-only particle that starts with a random position offset, colour tint and spin
 * direction. On each update it spins by a fixed step, grows for a few updates, then falls and
 * shrinks until it expires. A nested factory builds it with a shared sprite provider.
 */
package net.quabetia.sparklingstrikes.particles;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public class StarParticle extends class_4003 {
    private final class_4002 spriteProvider;
    /**
     * Field initializers run after the super constructor, so field_3840 is already set here. The
     * choice stays fixed for the particle's life.
     */
    private final boolean direction = this.field_3840.method_43056();

    StarParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(world, x, y, z);
        this.spriteProvider = spriteProvider;
        // This is the limit for the field_3866 count in method_3070, so the particle ends after at
        // most 40 updates.
        this.field_3847 = 40;
        // Reaching zero or below also ends the particle in method_3070.
        this.field_17867 = 0.05F + this.field_3840.method_43057() / 32.0F;
        this.field_3852 = velocityX;
        this.field_3869 = velocityY + 0.2F;
        this.field_3850 = velocityZ;
        this.field_3874 = x + this.field_3840.method_43057();
        this.field_3854 = y + this.field_3840.method_43057();
        this.field_3871 = z + this.field_3840.method_43057();
        this.field_3839 = 0;
        this.field_3862 = false;
        this.method_18142(spriteProvider);
        // The switch handles results 1 and 2, which differ only in the third tint argument.
        int color = this.field_3840.method_39332(1, 2);
        switch (color) {
            case 1: this.method_3084(1f, 0.8f, 0.2f); break;
            case 2: this.method_3084(1f, 0.8f, 0.3f); break;
        }
    }

    public void method_3070() {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        // The post-increment compares the old count: at 39 the test passes, and at 40 method_3085
        // runs.
        if (this.field_3866++ < this.field_3847 && !(this.field_17867 <= 0.0F)) {
            if (direction) {
                this.field_3839 = this.field_3857 -= 0.07f;
            } else {
                this.field_3839 = this.field_3857 += 0.07f;
            }

            // A new value is drawn on every call, so the thresholds jitter. At count 8, a draw of
            // 1 gives threshold 8 and neither branch runs, while a draw of 5 gives 12 and growth
            // continues.
            int extraTime = this.field_3840.method_39332(1, 5);
            if (this.field_3866 < 7+extraTime) {
                this.field_17867 += 0.03;
             } else if (this.field_3866 > 7+extraTime) {
                // Subtraction stops once the value is below -0.5, so it overshoots by at most one
                // step, for example -0.48 becomes -0.55.
                if (this.field_3869 >= -0.5) {
                    this.field_3869 -= 0.07D;
                }
                if (this.field_3866 > 15+extraTime) {
                    this.field_17867 -= 0.035;
                }
            }
            this.method_18142(this.spriteProvider);
            this.method_3069(this.field_3852, this.field_3869, this.field_3850);
        } else {
            this.method_3085();
        }
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new StarParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }

}
