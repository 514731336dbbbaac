package net.quabetia.sparklingstrikes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SparklingStrikesTest {
    private static final Path CONFIG = Path.of("config", "sparklingstrikes.json");

    @BeforeAll
    static void start() throws Exception {
        // the tests run in target/; hearts switched off, stars given a value of the wrong kind
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, "{\"hearts\": false, \"stars\": \"no\"}");
        for (Object entrypoint : Main.entrypoints("client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
    }

    @Test
    void configScreenShowsTheSwitchesReadFromTheConfigFile() throws Exception {
        ModMenuApi modMenu = (ModMenuApi) Main.entrypoints("modmenu").get(0);
        assertEquals("Sparkling Strikes\nSparkles: true\nHearts: false\nFlowers: true\nStars: true",
                modMenu.getModConfigScreenFactory().create(null).toString());
        assertEquals(JsonParser.parseString("{\"sparkles\": true, \"hearts\": false, \"flowers\": true, \"stars\": true}"),
                JsonParser.parseString(Files.readString(CONFIG)));
    }
}
