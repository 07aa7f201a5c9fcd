// The stand-in launcher: starts the mod as Fabric Loader or NeoForge would, then runs the stand-in server and client.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public final class Main {
    public static MinecraftServer server;
    public static class_310 client;

    public static void main(String[] args) throws Exception {
        String platform = args.length > 0 ? args[0] : "fabric";
        if (platform.equals("neoforge")) neoforge();
        else fabric();
        System.out.println("Starting the server with its worlds " + startServer().method_29435().stream().map(key -> key.method_29177().toString()).toList());
        class_3222 player = join();
        System.out.println("Player joined in " + player.method_37908().method_27983().method_29177());
        tick(40);
        System.out.println("Ran 40 ticks");
        server.stop();
        System.out.println("Server stopped");
    }

    public static void fabric() throws Exception {
        JsonObject entrypoints = readJson("fabric.mod.json").getAsJsonObject("entrypoints");
        // Each entry must be a plain class name with a no-argument constructor. Fabric also
        // accepts objects with "adapter" and "value", and method or field references. A missing
        // "main" or "client" array gives null here, where Fabric simply runs nothing.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            System.out.println("Fabric main entry point " + name.getAsString());
            ((ModInitializer) newInstance(name.getAsString())).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            System.out.println("Fabric client entry point " + name.getAsString());
            ((ClientModInitializer) newInstance(name.getAsString())).onInitializeClient();
        }
    }

    public static void neoforge() throws Exception {
        // Only the first modId in the file is used. NeoForge reads every [[mods]] entry.
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(readText("META-INF/neoforge.mods.toml"));
        if (!modId.find()) throw new IllegalStateException("neoforge.mods.toml names no modId");
        IEventBus modBus = BusBuilder.builder().build();
        Class<?> modClass = findModClass(modId.group(1));
        System.out.println("NeoForge constructs @Mod(\"" + modId.group(1) + "\") " + modClass.getName());
        // Only a constructor taking exactly one IEventBus is accepted. NeoForge also allows
        // constructors taking ModContainer or Dist, in any mix, or none.
        modClass.getConstructor(IEventBus.class).newInstance(modBus);
        System.out.println("NeoForge posts FMLClientSetupEvent and EntityRenderersEvent.RegisterRenderers");
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }

    public static MinecraftServer startServer() {
        server = new MinecraftServer();
        client = class_310.method_1551();
        return server;
    }

    public static class_3222 join() {
        return server.join(client);
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            client.tick();
        }
    }

    private static Object newInstance(String className) throws Exception {
        return Class.forName(className).getConstructor().newInstance();
    }

    private static Class<?> findModClass(String modId) throws Exception {
        Path root = Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Path> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(file -> file.toString().endsWith(".class")).toList();
        }
        for (Path file : classes) {
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
            Mod mod = Class.forName(name, false, Main.class.getClassLoader()).getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) return Class.forName(name);
        }
        throw new IllegalStateException("No @Mod(\"" + modId + "\") class");
    }

    private static JsonObject readJson(String resource) throws Exception {
        return JsonParser.parseString(readText(resource)).getAsJsonObject();
    }

    private static String readText(String resource) throws Exception {
        try (InputStream in = Main.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("Missing " + resource);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
