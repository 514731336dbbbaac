/*
 * Checks the mod end to end: start writes a config file and runs every client entrypoint once,
 * filling the static registries and the attack listener that all tests then share. Each test
 * builds its own class_638 world, whose floor height decides whether particles can land, then
 * spawns into it and ticks it. spawn assumes the world is empty, and tick stops once every
 * particle has died, so fields read afterwards hold their values from the tick of death.
 */
package net.quabetia.sparklingstrikes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2400;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SparklingStrikesTest {
    private static final Path CONFIG = Path.of("config", "sparklingstrikes.json");

    @BeforeAll
    static void start() throws Exception {
        // the tests run in target/; hearts switched off, stars given a value of the wrong kind
        Files.createDirectories(CONFIG.getParent());
        // Written before the entrypoints run, because MidnightConfig.init reads the file only
        // then; the string under stars should leave that switch at its default true and be written
        // back as true.
        Files.writeString(CONFIG, "{\"hearts\": false, \"stars\": \"no\"}");
        // Runs once for the whole class; a second run would register the attack listener again and
        // double every burst.
        for (Object entrypoint : Main.entrypoints("client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
    }

    @Test
    void configScreenShowsTheSwitchesReadFromTheConfigFile() throws Exception {
        // Takes the first modmenu entrypoint, so fabric.mod.json must list the config screen
        // provider first under that key.
        ModMenuApi modMenu = (ModMenuApi) Main.entrypoints("modmenu").get(0);
        assertEquals("Sparkling Strikes\nSparkles: true\nHearts: false\nFlowers: true\nStars: true",
                modMenu.getModConfigScreenFactory().create(null).toString());
        // Compared as parsed JSON so spacing and key order don't count: the file gains the missing
        // sparkles and flowers keys, and stars becomes a boolean.
        assertEquals(JsonParser.parseString("{\"sparkles\": true, \"hearts\": false, \"flowers\": true, \"stars\": true}"),
                JsonParser.parseString(Files.readString(CONFIG)));
    }

    @Test
    void strikeBurstsThreeOfEachSwitchedOnKindFromTheEntity() {
        class_638 world = new class_638(64);
        class_1297 entity = new class_1297(10, 64, -5, 1.8);
        assertEquals(class_1269.field_5811, AttackEntityCallback.EVENT.invoker().interact(new class_1657(11, 64, -5), world, class_1268.field_5808, entity, null));
        List<Object> types = List.copyOf(world.particles.values());
        // Expected counts 3, 0, 3, 3 in the order sparkle, heart, flower, star; hearts are off
        // because of the file written in start.
        assertEquals(List.of(3, 0, 3, 3), List.of(SparklingStrikesClient.SPARKLE, SparklingStrikesClient.HEART, SparklingStrikesClient.FLOWER, SparklingStrikesClient.STAR)
                .stream().map(type -> Collections.frequency(types, type)).toList());
        for (class_703 particle : world.particles.keySet()) {
            // 64.9 is 64 plus half the 1.8 body height; each axis allows the 0-to-1 spread around
            // the spawn point.
            assertTrue(Math.abs(particle.field_3874 - 10) <= 0.5 && Math.abs(particle.field_3854 - 64.9) <= 0.5 && Math.abs(particle.field_3871 + 5) <= 0.5);
        }
    }

    @Test
    void sparkleGrowsForFourTicksThenShrinksAway() {
        // A floor at -100 keeps the particle from landing within the ticks run here.
        class_638 world = new class_638(-100);
        class_4003 sparkle = spawn(world, SparklingStrikesClient.SPARKLE);
        float scale = sparkle.field_17867;
        tick(world, 4);
        assertEquals(scale + 0.2, sparkle.field_17867, 1e-5);
        tick(world, 100);
        // Because tick stops once the world is empty, field_3866 is read as it stood on the tick
        // the sparkle died, which must be below 20.
        assertTrue(!sparkle.method_3086() && sparkle.field_3866 < 20);
    }

    @Test
    void heartRisesFallsAndFadesUntilItsMaxAgeOrShrinksAwaySoonerOnceLanded() {
        class_638 world;
        class_4003 heart;
        // Each round uses a new world because spawn returns the world's first particle; it repeats
        // until field_3847 is at least 40, long enough for the rise and fall checks.
        do {
            world = new class_638(-100);
            heart = spawn(world, SparklingStrikesClient.HEART);
        } while (heart.field_3847 < 40);
        double y = heart.field_3854;
        tick(world, 9);
        assertTrue(heart.field_3854 > y + 1);
        tick(world, 100);
        assertTrue(heart.field_3854 < y && heart.field_3841 == 0);
        assertTrue(heart.field_3847 >= 31 && heart.field_3847 <= 45);
        // Never reaching the floor, the heart is expected to die only at its limit, leaving
        // field_3866 one above field_3847.
        assertEquals(heart.field_3847 + 1, heart.field_3866);

        // A floor at 0 with the spawn call at 0 makes the heart land, after which it must shrink
        // away by field_3847.
        class_638 floor = new class_638(0);
        class_4003 landed = spawn(floor, SparklingStrikesClient.HEART);
        tick(floor, 100);
        assertTrue(landed.field_3845 && landed.field_17867 <= 0);
        assertTrue(landed.field_3866 <= landed.field_3847);
    }

    @Test
    void flowerGrowsTurnsOneWayThenBackAndFadesAway() {
        class_638 world = new class_638(-100);
        class_4003 flower = spawn(world, SparklingStrikesClient.FLOWER);
        float scale = flower.field_17867;
        tick(world, 7);
        assertEquals(scale + 0.21, flower.field_17867, 1e-5);
        // field_3839 at 0.63 after nine ticks and 0.56 after ten means the flower has begun
        // turning back by 0.07 a tick.
        tick(world, 2);
        assertEquals(0.63, flower.field_3839, 1e-5);
        tick(world, 1);
        assertEquals(0.56, flower.field_3839, 1e-5);
        tick(world, 100);
        assertTrue(!flower.method_3086() && flower.field_3841 < 0.5 && flower.field_3866 <= 41);
    }

    @Test
    void starTurnsOneWayFallsNoFasterThanItsLimitAndDies() {
        class_638 world = new class_638(-100);
        class_4003 star = spawn(world, SparklingStrikesClient.STAR);
        // One tick gives the per-tick turn; its sign can differ between runs, so the final check
        // uses Math.abs.
        tick(world, 1);
        float turn = star.field_3839;
        for (int i = 0; i < 100 && star.method_3086(); i++) {
            float angle = star.field_3839;
            double y = star.field_3854;
            tick(world, 1);
            assertTrue(!star.method_3086() || Math.abs(star.field_3839 - angle - turn) < 1e-5);
            // A fall of at most 0.57 a tick, with a small margin for float rounding.
            assertTrue(star.field_3854 - y >= -0.5700001);
        }
        assertEquals(0.07, Math.abs(turn), 1e-6);
        assertTrue(!star.method_3086() && star.field_3866 <= 41);
    }

    private static class_4003 spawn(class_638 world, class_2400 type) {
        // The map keeps spawn order, so its first key is the new particle only when the world was
        // empty before.
        world.method_8406(type, 0, 0, 0, 0, 0, 0);
        return (class_4003) world.particles.keySet().iterator().next();
    }

    private static void tick(class_638 world, int ticks) {
        // Stopping once the world is empty leaves dead particles' fields as they were on the tick
        // they died.
        for (int i = 0; i < ticks && !world.particles.isEmpty(); i++) {
            world.tickParticles();
        }
    }
}
