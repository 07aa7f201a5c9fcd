// Stand-in for Minecraft's MutableText (class_5250): a literal, or a key read from assets/*/lang/en_us.json.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class class_5250 implements class_2561 {
    private static Map<String, String> language;
    private final String literal, key;

    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    @Override
    public String getString() {
        if (literal != null) {
            return literal;
        }
        if (language == null) {
            language = loadLanguage();
        }
        return language.getOrDefault(key, key);
    }

    @Override
    public String toString() {
        return getString();
    }

    private static Map<String, String> loadLanguage() {
        Map<String, String> words = new HashMap<>();
        try {
            for (URL assets : Collections.list(class_5250.class.getClassLoader().getResources("assets"))) {
                // Only assets folders on the file system are read, so lang files inside jars are
                // skipped and their keys come back unchanged; Minecraft instead resolves keys
                // through the language it loaded from its resource packs.
                if (!assets.getProtocol().equals("file")) continue;
                for (File namespace : new File(assets.toURI()).listFiles()) {
                    File lang = new File(namespace, "lang/en_us.json");
                    if (!lang.isFile()) continue;
                    try (Reader reader = Files.newBufferedReader(lang.toPath())) {
                        words.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the language files", e);
        }
        return words;
    }
}
