/*
 * Four particle switches, true by default, loaded by MidnightConfig and checked on each strike.
 */
package net.quabetia.sparklingstrikes;

import eu.midnightdust.lib.config.MidnightConfig;

public class SparklingStrikesConfig extends MidnightConfig {
    @Entry public static boolean sparkles = true;
    @Entry public static boolean hearts = true;
    @Entry public static boolean flowers = true;
    @Entry public static boolean stars = true;
}
