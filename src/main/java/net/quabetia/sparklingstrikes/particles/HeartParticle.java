/*
 * Animates a client-side particle that the nested Factory builds with its stored sprite provider.
 * Its limit field_3847 is 30 plus extraTime, and the same draw decides when field_3841 starts
 * falling. The constructor adds 0.15 to the vertical speed, offsets each axis and picks one of
 * four tints. Each method_3070 call then pulls the vertical speed down, fades field_3841, shrinks
 * field_17867 while field_3845 holds, and moves.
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
public class HeartParticle extends class_4003 {
    private final class_4002 spriteProvider;
    /**
     * Field initializers run right after super(...), so extraTime is already set when the
     * constructor body reads it.
     */
    int extraTime = this.field_3840.method_39332(1, 15);

    HeartParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(world, x, y, z);

        this.spriteProvider = spriteProvider;

        this.field_3847 = 30 + this.extraTime;
        // A draw of 0.3 gives field_17867 = 0.1 + 0.1 = 0.2.
        this.field_17867 = 0.1F + this.field_3840.method_43057() / 3F;

        this.field_3852 = velocityX;
        this.field_3869 = velocityY + 0.15F;
        this.field_3850 = velocityZ;
        this.field_3844 = 0.3F;

        this.field_3874 = x + this.field_3840.method_43057();
        this.field_3854 = y + this.field_3840.method_43057();
        this.field_3871 = z + this.field_3840.method_43057();
        this.field_3841 = 1f;
        this.field_3862 = true;

        this.method_18142(spriteProvider);

        int color = this.field_3840.method_39332(1, 4);
        switch(color) {
            case 1 -> this.method_3084(1.0f, 0.05f, 0.2f);
            case 2 -> this.method_3084(0.9f, 0.4f, 0.4f);
            case 3 -> this.method_3084(0.9f, 0.2f, 0.4f);
            case 4 -> this.method_3084(1.0f, 0.2f, 0.3f);
        }
    }

    @Override
    public void method_3070() {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        if (this.field_3866++ < this.field_3847 && !(this.field_17867 <= 0.0F)) {

            // fall no faster than about -0.5
            if(this.field_3866 > 7 && this.field_3869 > -0.5) {
                // With velocityY 0 it starts at 0.15, so about thirteen steps from tick 8 bring it
                // to the floor, if nothing else changes it.
                this.field_3869 -= 0.05;
            }
            // This runs for at most the last 2 * extraTime ticks. With extraTime 10 and field_3847
            // at 40, that is ticks 21 to 40, taking field_3841 from 1f down to 0, where it stays.
            if(this.field_3866 > 30 - this.extraTime) {
                this.field_3841 = Math.max(0f, this.field_3841 - 0.1f);
            }
            // shrink once it has landed
            if(this.field_3845) {
                // Once field_17867 is no longer positive, the check at the top removes the
                // particle on the next call.
                this.field_17867 -= 0.05;
            }

            // Unlike FlowerParticle, the sprite provider is re-applied every tick here.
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


    /**
     * Keeps the provider it was created with and passes it to every HeartParticle it makes; the
     * particle type argument is not read.
     */
    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }


        @Override
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new HeartParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }
}
