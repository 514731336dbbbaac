// Stand-in for Minecraft's Random.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random = new Random();

    public float method_43057() {
        return this.random.nextFloat();
    }

    public boolean method_43056() {
        return this.random.nextBoolean();
    }

    public int method_39332(int min, int max) {
        return min + this.random.nextInt(max - min + 1);
    }
}
