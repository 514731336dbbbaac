// Stand-in for Minecraft's SpriteProvider: the sprite ids that a particle JSON lists.
package net.minecraft;

import java.util.List;

public class class_4002 {
    public final List<String> sprites;

    public class_4002(List<String> sprites) {
        this.sprites = sprites;
    }
}
