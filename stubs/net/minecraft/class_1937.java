// Stand-in for Minecraft's World: a server world shows no particles.
package net.minecraft;

public class class_1937 {
    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }
}
