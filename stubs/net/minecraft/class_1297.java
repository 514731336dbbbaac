// Stand-in for Minecraft's Entity: where it stands and how tall it is.
package net.minecraft;

public class class_1297 {
    private final double x, y, z, height;

    public class_1297(double x, double y, double z, double height) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.height = height;
    }

    public double method_23317() {
        return this.x;
    }

    public double method_23318() {
        return this.y;
    }

    public double method_23321() {
        return this.z;
    }

    public double method_23323(double heightScale) {
        return this.y + this.height * heightScale;
    }
}
