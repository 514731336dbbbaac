// Stand-in for Minecraft's Particle: position, motion, age and looks, moving until it meets the world's floor.
package net.minecraft;

public abstract class class_703 {
    public final class_638 field_3851;
    public final class_5819 field_3840 = new class_5819();
    public double field_3858, field_3838, field_3856, field_3874, field_3854, field_3871, field_3852, field_3869, field_3850;
    public int field_3866, field_3847;
    public float field_3841 = 1, field_3861 = 1, field_3842 = 1, field_3859 = 1, field_3839, field_3857, field_3844;
    public boolean field_3862 = true, field_3845, field_3843;

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        this.field_3858 = this.field_3874 = x;
        this.field_3838 = this.field_3854 = y;
        this.field_3856 = this.field_3871 = z;
    }

    /**
     * Abstract here, so each particle does all its own aging and motion, unlike Minecraft's
     * Particle, whose tick has a default body.
     */
    public abstract void method_3070();

    public abstract class_3999 method_18122();

    public void method_3085() {
        this.field_3843 = true;
    }

    public boolean method_3086() {
        return !this.field_3843;
    }

    public void method_3084(float red, float green, float blue) {
        this.field_3861 = red;
        this.field_3842 = green;
        this.field_3859 = blue;
    }

    public void method_3069(double dx, double dy, double dz) {
        this.field_3845 = this.field_3862 && this.field_3854 + dy < this.field_3851.floorY;
        this.field_3874 += dx;
        this.field_3854 = this.field_3845 ? this.field_3851.floorY : this.field_3854 + dy;
        this.field_3871 += dz;
    }
}
