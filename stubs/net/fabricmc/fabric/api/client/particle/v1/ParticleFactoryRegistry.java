// Stand-in for Fabric API's ParticleFactoryRegistry: makes each factory with the sprites its type's particle JSON lists.
package net.fabricmc.fabric.api.client.particle.v1;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_2394;
import net.minecraft.class_2960;
import net.minecraft.class_4002;
import net.minecraft.class_707;
import net.minecraft.class_7923;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
    public final Map<class_2394, class_707<?>> factories = new HashMap<>();

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Builds the factory at once and throws IllegalStateException if the particle JSON or a listed
     * texture is missing; Fabric API's registry instead calls the factory later, once particle
     * sprites are loaded.
     */
    public <T extends class_2394> void register(T type, PendingParticleFactory<T> factory) {
        class_2960 id = class_7923.field_41180.method_10221(type);
        InputStream json = asset(id.namespace + "/particles/" + id.path + ".json");
        List<String> sprites = new ArrayList<>();
        for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(json, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures")) {
            String[] sprite = texture.getAsString().split(":");
            asset(sprite[0] + "/textures/particle/" + sprite[1] + ".png");
            sprites.add(texture.getAsString());
        }
        this.factories.put(type, factory.create(new class_4002(sprites)));
    }

    private static InputStream asset(String path) {
        InputStream in = ParticleFactoryRegistry.class.getResourceAsStream("/assets/" + path);
        if (in == null) {
            throw new IllegalStateException("Missing assets/" + path);
        }
        return in;
    }

    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(class_4002 spriteProvider);
    }
}
