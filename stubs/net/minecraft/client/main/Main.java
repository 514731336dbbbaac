// Stand-in for the game and the Fabric loader: starts the mod from its fabric.mod.json, prints its config screen, and a player strikes an entity.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_7923;

public class Main {
    public static void main(String[] args) throws ReflectiveOperationException {
        for (Object entrypoint : entrypoints("client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        for (Object entrypoint : entrypoints("modmenu")) {
            System.out.println(((ModMenuApi) entrypoint).getModConfigScreenFactory().create(null));
        }

        class_1297 entity = new class_1297(Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]), 1.8);
        class_638 world = new class_638(entity.method_23318());
        System.out.println("\nA player strikes the entity");
        AttackEntityCallback.EVENT.invoker().interact(new class_1657(entity.method_23317() + 1, entity.method_23318(), entity.method_23321()), world, class_1268.field_5808, entity, null);
        for (int tick = 1; tick <= 100 && !world.particles.isEmpty(); tick++) {
            world.tickParticles();
            System.out.printf("tick %d: %d particles%n", tick, world.particles.size());
            world.particles.forEach((particle, type) -> {
                class_4003 p = (class_4003) particle;
                System.out.printf("  %s %s pos %.2f %.2f %.2f scale %.3f alpha %.2f rgb %.2f %.2f %.2f angle %.2f%n", class_7923.field_41180.method_10221(type), p.field_17886,
                        p.field_3874, p.field_3854, p.field_3871, p.field_17867, p.field_3841, p.field_3861, p.field_3842, p.field_3859, p.field_3839);
            });
        }
    }

    public static List<Object> entrypoints(String key) throws ReflectiveOperationException {
        InputStreamReader mod = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8);
        List<Object> entrypoints = new ArrayList<>();
        for (JsonElement name : JsonParser.parseReader(mod).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            // Each name is loaded as a class and built with its public no-argument constructor;
            // the Fabric loader also accepts Class::member references, which would throw here.
            entrypoints.add(Class.forName(name.getAsString()).getConstructor().newInstance());
        }
        return entrypoints;
    }
}
