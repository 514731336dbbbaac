// Stand-in for the game and the Fabric loader: starts the mod from its fabric.mod.json and prints its config screen.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;

public class Main {
    public static void main(String[] args) throws ReflectiveOperationException {
        for (Object entrypoint : entrypoints("client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        for (Object entrypoint : entrypoints("modmenu")) {
            System.out.println(((ModMenuApi) entrypoint).getModConfigScreenFactory().create(null));
        }
    }

    public static List<Object> entrypoints(String key) throws ReflectiveOperationException {
        InputStreamReader mod = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8);
        List<Object> entrypoints = new ArrayList<>();
        for (JsonElement name : JsonParser.parseReader(mod).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            entrypoints.add(Class.forName(name.getAsString()).getConstructor().newInstance());
        }
        return entrypoints;
    }
}
