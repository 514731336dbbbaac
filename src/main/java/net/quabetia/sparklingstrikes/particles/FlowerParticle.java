/*
 * Animates a client-side particle that the nested Factory builds with its stored sprite provider.
 * The constructor fixes field_3847 at 40, randomizes field_17867 and offsets each axis by its own
 * draw. Each method_3070 call turns field_3839 one way and then back, shifts the horizontal
 * velocity, grows field_17867 early, lowers field_3841 later and then moves.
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
public class FlowerParticle extends class_4003 {
    private final class_4002 spriteProvider;

    FlowerParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(world, x, y, z);

        this.spriteProvider = spriteProvider;

        this.field_3847 = 40;
        // With a draw of 0.6, field_17867 starts at 0.05 + 0.05 = 0.1.
        this.field_17867 = 0.05F + this.field_3840.method_43057() / 12F;

        this.field_3852 = velocityX;
        this.field_3869 = velocityY - 0.03 - (field_3840.method_43057() / 30f);
        this.field_3850 = velocityZ;

        // Each axis takes its own draw, so the start point shifts independently per axis.
        this.field_3874 = x + this.field_3840.method_43057();
        this.field_3854 = y + this.field_3840.method_43057();
        this.field_3871 = z + this.field_3840.method_43057();
        this.field_3839 = 0;
        this.field_3862 = true;

        this.method_18142(spriteProvider);
    }

    @Override
    public void method_3070() {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        // The post-increment compares the old value, so if field_3866 starts at 0 the body runs 40
        // times and the next call removes the particle.
        if (this.field_3866++ < this.field_3847 && !(this.field_17867 <= 0.0F)) {
            // spin one way while drifting out, then reverse for the rest of its life
            if (this.field_3866 >= field_3847 / 4) {
                // 40 / 4 is 10 in integer math, so ticks 10 to 40 land here: 31 steps of -0.009
                // take each horizontal velocity down by 0.279.
                field_3839 = field_3857 -= 0.07f;
                field_3852 -= 0.009d;
                field_3850 -= 0.009d;
            } else {
                // Ticks 1 to 9 add 0.63 to field_3857 and 0.0243 to each horizontal velocity.
                field_3839 = field_3857 += 0.07f;
                field_3852 += 0.0027d;
                field_3850 += 0.0027d;
            }

            // Redrawn every tick, so the cutoff moves: a draw of 5 needs field_3866 above 18, a
            // draw of 1 above 14.
            int extraTime = this.field_3840.method_39332(1, 5);
            if(this.field_3866 <= 7) {
                this.field_17867 += 0.03f;
            }
            else if(this.field_3866 - extraTime > 13) {
                if(this.field_3841 <= 0f) {
                    this.method_3085();
                } else {
                    this.field_3841 -= 0.05;
                    this.field_3869 -= 0.01;
                }
            }
            this.method_3069(this.field_3852, this.field_3869, this.field_3850);
        } else {
            this.method_3085();
        }
    }

    @Override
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
            FlowerParticle flowerParticle = new FlowerParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
            flowerParticle.method_18140(this.spriteProvider);
            return flowerParticle;
        }
    }
}
