// Stand-in for MidnightLib's MidnightConfig: @Entry fields kept in config/<modid>.json and listed on a screen.
package eu.midnightdust.lib.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_437;

public abstract class MidnightConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Map<String, Class<?>> CONFIGS = new HashMap<>();

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Entry {
    }

    public static void init(String modid, Class<?> config) {
        CONFIGS.put(modid, config);
        Path file = Path.of("config", modid + ".json");
        try {
            JsonObject json = Files.exists(file) ? JsonParser.parseString(Files.readString(file)).getAsJsonObject() : new JsonObject();
            for (Field field : entries(config)) {
                // a value of another kind than the default keeps the default
                if (json.get(field.getName()) instanceof JsonPrimitive value && GSON.toJsonTree(field.get(null)) instanceof JsonPrimitive fallback
                        && value.isBoolean() == fallback.isBoolean() && value.isNumber() == fallback.isNumber()) {
                    field.set(null, GSON.fromJson(value, field.getType()));
                }
                json.add(field.getName(), GSON.toJsonTree(field.get(null)));
            }
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(json));
        } catch (IOException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Gives a screen holding only a text listing of each entry and its value, unlike MidnightLib,
     * whose config screen has widgets for editing each entry.
     */
    public static class_437 getScreen(class_437 parent, String modid) {
        InputStream in = MidnightConfig.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.json");
        JsonObject lang = in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        String key = modid + ".midnightconfig.";
        StringBuilder text = new StringBuilder(translate(lang, key + "title"));
        try {
            for (Field field : entries(CONFIGS.get(modid))) {
                text.append('\n').append(translate(lang, key + field.getName())).append(": ").append(field.get(null));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return new class_437(text.toString());
    }

    private static List<Field> entries(Class<?> config) {
        return Arrays.stream(config.getFields()).filter(field -> field.isAnnotationPresent(Entry.class)).toList();
    }

    private static String translate(JsonObject lang, String key) {
        return lang.has(key) ? lang.get(key).getAsString() : key;
    }
}
