// Stand-in for Minecraft's RenderLayer (class_1921): the lines layer, or a translucent layer of a texture.
package net.minecraft;

public record class_1921(String name, class_2960 texture) {
    public static class_1921 method_23594() {
        return new class_1921("lines", null);
    }

    public static class_1921 method_23580(class_2960 texture) {
        if (class_1921.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) == null) {
            throw new IllegalArgumentException("Missing texture " + texture);
        }
        return new class_1921("entity_translucent", texture);
    }
}
