// Stand-in for Minecraft's ClientWorld: a flat floor at one height, and the particles it keeps and ticks as the particle manager does.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_638 extends class_1937 {
    public final double floorY;
    public final Map<class_703, class_2394> particles = new LinkedHashMap<>();

    public class_638(double floorY) {
        this.floorY = floorY;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_707<class_2394> factory = (class_707<class_2394>) ParticleFactoryRegistry.getInstance().factories.get(parameters);
        this.particles.put(factory.method_3090(parameters, this, x, y, z, velocityX, velocityY, velocityZ), parameters);
    }

    public void tickParticles() {
        this.particles.keySet().forEach(class_703::method_3070);
        this.particles.keySet().removeIf(particle -> !particle.method_3086());
    }
}
