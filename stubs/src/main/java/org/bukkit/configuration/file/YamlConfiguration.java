// Stand-in for the Bukkit API; see README.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try {
                Map<String, Object> map = new Yaml().load(Files.readString(file.toPath()));
                if (map != null) config.values.putAll(map);
            } catch (IOException e) {
                // Bukkit logs a read error and returns an empty configuration; this stub throws
                // instead.
                throw new IllegalStateException(e);
            }
        }
        return config;
    }
}
