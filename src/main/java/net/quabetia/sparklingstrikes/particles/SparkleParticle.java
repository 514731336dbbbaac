/*
 * Animates a client-side particle that the nested Factory builds with its stored sprite provider.
 * The constructor fixes field_3847 at 40, keeps the given velocity, and randomizes field_17867,
 * the start offset and field_3839. It then applies one of four tints, with each channel jittered
 * by its own draw. Each method_3070 call grows field_17867 for four ticks, then shrinks it by 0.15
 * once field_3866 passes 7 plus a fresh draw.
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
public class SparkleParticle extends class_4003 {
    private final class_4002 spriteProvider;

    SparkleParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(world, x, y, z);

        this.spriteProvider = spriteProvider;

        this.field_3847 = 40;
        // A draw of 0.4 gives 0.1 + 0.2 = 0.3.
        this.field_17867 = 0.1F + this.field_3840.method_43057() / 2F;

        this.field_3852 = velocityX;
        // Nothing in this class changes the three velocity fields after this point.
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;

        this.field_3874 = x + this.field_3840.method_43057();
        this.field_3854 = y + this.field_3840.method_43057();
        this.field_3871 = z + this.field_3840.method_43057();
        // random starting rotation, 0 to 2*pi
        this.field_3839 = this.field_3840.method_43057() * 6.2831855F;
        this.field_3862 = false;

        this.method_18142(spriteProvider);

        int color = this.field_3840.method_39332(1, 4);
        switch(color) {
            // Case 1 with draws of 0.5 gives (0.9 + 0.1, 0.4 + 0.15, 0.8 + 0.1) = (1.0, 0.55,
            // 0.9).
            case 1 -> this.method_3084(0.9f+field_3840.method_43057() * 0.2f, 0.4f+field_3840.method_43057() * 0.3f, 0.8f+field_3840.method_43057() * 0.2f);
            case 2 -> this.method_3084(0.9f+field_3840.method_43057() * 0.2f, 0.2f+field_3840.method_43057() * 0.3f, 0.6f+field_3840.method_43057() * 0.2f);
            case 3 -> this.method_3084(0.9f+field_3840.method_43057() * 0.2f, 0.8f+field_3840.method_43057() * 0.3f, 0.3f+field_3840.method_43057() * 0.2f);
            case 4 -> this.method_3084(0.6f+field_3840.method_43057() * 0.2f, 0.9f+field_3840.method_43057() * 0.3f, 0.1f+field_3840.method_43057() * 0.2f);
        }
    }

    @Override
    public void method_3070() {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        if (this.field_3866++ < this.field_3847 && !(this.field_17867 <= 0.0F)) {
            // Redrawn every tick, so shrinking can skip a tick: at field_3866 of 9, a draw of 5
            // leaves 4, which is not above 7, while a draw of 1 gives 8.
            int extraTime = this.field_3840.method_39332(1, 5);
            if(this.field_3866 <= 4) {
                // Four steps add 0.2, taking the example size of 0.3 to 0.5.
                this.field_17867 += 0.05;
            }
            else if(this.field_3866 - extraTime > 7) {
                // From 0.5 it goes 0.35, 0.2, 0.05, then about -0.1, and the size check at the top
                // removes it on the following call.
                this.field_17867 -= 0.15;
            }
            this.method_18142(this.spriteProvider);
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
            return new SparkleParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }
}
