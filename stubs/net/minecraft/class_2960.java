// Stand-in for Minecraft's Identifier.
package net.minecraft;

public class class_2960 {
    public final String namespace, path;

    /**
     * Accepts any characters, unlike Minecraft's Identifier, which rejects invalid ones.
     */
    public class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }
}
