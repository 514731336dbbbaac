// Stand-in for Minecraft's Screen: only the text it shows.
package net.minecraft;

public class class_437 {
    private final String text;

    public class_437(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
