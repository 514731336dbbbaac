// Stand-in for Minecraft's SpriteBillboardParticle: a particle with a scale and a sprite.
package net.minecraft;

public abstract class class_4003 extends class_703 {
    public float field_17867;
    /**
     * Holds the sprite's id string, where Minecraft holds a Sprite.
     */
    public String field_17886;

    protected class_4003(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public void method_18140(class_4002 spriteProvider) {
        this.field_17886 = spriteProvider.sprites.get(this.field_3840.method_39332(0, spriteProvider.sprites.size() - 1));
    }

    public void method_18142(class_4002 spriteProvider) {
        this.field_17886 = spriteProvider.sprites.get(this.field_3866 * (spriteProvider.sprites.size() - 1) / this.field_3847);
    }
}
