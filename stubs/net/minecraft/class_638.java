// Stand-in for Minecraft's ClientWorld: a flat floor at one height.
package net.minecraft;

public class class_638 {
    public final double floorY;

    public class_638(double floorY) {
        this.floorY = floorY;
    }
}
