/*
 * Registers four particle types under the sparklingstrikes namespace, pairs each with its particle
 * factory, and adds an attack listener that sprays each kind whose config switch is on around the
 * struck entity. The order in onInitializeClient matters. MidnightConfig.init fills the switches
 * before the listener that reads them is added. Each type gets its id before its factory, because
 * ParticleFactoryRegistry.register looks that id up to find the particle JSON. The four type
 * objects are the shared state, used as keys from registration through to spawning.
 */
package net.quabetia.sparklingstrikes;

import eu.midnightdust.lib.config.MidnightConfig;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.quabetia.sparklingstrikes.particles.FlowerParticle;
import net.quabetia.sparklingstrikes.particles.HeartParticle;
import net.quabetia.sparklingstrikes.particles.SparkleParticle;
import net.quabetia.sparklingstrikes.particles.StarParticle;

@Environment(EnvType.CLIENT)
public class SparklingStrikesClient implements ClientModInitializer {
    /**
     * Each call makes a distinct object, and that object itself is the key in both the id registry
     * and the factory registry, so spawning must pass these same four instances.
     */
    public static final class_2400 SPARKLE = FabricParticleTypes.simple();
    public static final class_2400 HEART = FabricParticleTypes.simple();
    public static final class_2400 FLOWER = FabricParticleTypes.simple();
    public static final class_2400 STAR = FabricParticleTypes.simple();

    @Override
    public void onInitializeClient() {
        // Fills the static switches of SparklingStrikesConfig from config/sparklingstrikes.json,
        // so it comes before the listener that reads them.
        MidnightConfig.init("sparklingstrikes", SparklingStrikesConfig.class);

        class_2378.method_10230(class_7923.field_41180, new class_2960("sparklingstrikes", "sparkle"), SPARKLE);
        class_2378.method_10230(class_7923.field_41180, new class_2960("sparklingstrikes", "heart"), HEART);
        class_2378.method_10230(class_7923.field_41180, new class_2960("sparklingstrikes", "flower"), FLOWER);
        class_2378.method_10230(class_7923.field_41180, new class_2960("sparklingstrikes", "star"), STAR);

        ParticleFactoryRegistry.getInstance().register(SPARKLE, SparkleParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(HEART, HeartParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(FLOWER, FlowerParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(STAR, StarParticle.Factory::new);

        // The switches are read again on every strike, so changing a SparklingStrikesConfig field
        // takes effect from the next attack; bursts come out in the order sparkle, heart, flower,
        // star.
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (SparklingStrikesConfig.sparkles) {
                burst(world, entity, SPARKLE);
            }
            if (SparklingStrikesConfig.hearts) {
                burst(world, entity, HEART);
            }
            if (SparklingStrikesConfig.flowers) {
                burst(world, entity, FLOWER);
            }
            if (SparklingStrikesConfig.stars) {
                burst(world, entity, STAR);
            }
            // field_5811 is the PASS answer, so later listeners still run and the attack itself
            // goes ahead; this listener never cancels it.
            return class_1269.field_5811;
        });
    }

    // Each particle adds 0 to 1 on every axis itself, so they start half a block back from the body's middle.
    private static void burst(class_1937 world, class_1297 entity, class_2400 type) {
        // Three of each kind per strike, so twelve particles when all four switches are on.
        for (int i = 0; i < 3; i++) {
            // method_23323(0.5) is the height halfway up the body: an entity at (10, 64, -5) that
            // is 1.8 tall gives a spawn call at (9.5, 64.4, -5.5), so every particle ends within
            // half a block of (10, 64.9, -5). Velocity is zero on every axis.
            world.method_8406(type, entity.method_23317() - 0.5, entity.method_23323(0.5) - 0.5, entity.method_23321() - 0.5, 0, 0, 0);
        }
    }
}
