// Stand-in for the Bukkit API; see README.
package org.bukkit.configuration.file;

/**
 * Tied to no configuration, unlike Bukkit's options.
 */
public class YamlConfigurationOptions {
    boolean copyDefaults;
    String header;

    public boolean copyDefaults() { return copyDefaults; }
    public YamlConfigurationOptions copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; return this; }
    public YamlConfigurationOptions header(String header) { this.header = header; return this; }
}
