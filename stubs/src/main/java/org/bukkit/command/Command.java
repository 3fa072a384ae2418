// Stand-in for the Bukkit API; see README.
package org.bukkit.command;

import java.util.*;

public class Command {
    private final String name, usage;
    private final List<String> aliases;
    private CommandExecutor executor;

    @SuppressWarnings("unchecked")
    public Command(String name, Map<String, Object> yml, CommandExecutor executor) {
        this.name = name;
        this.executor = executor;
        aliases = (List<String>) yml.getOrDefault("aliases", List.of());
        usage = (String) yml.getOrDefault("usage", "/" + name);
    }

    public String getName() { return name; }
    public List<String> getAliases() { return aliases; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // Calls the executor with no plugin.yml permission check, unlike Bukkit's PluginCommand.
        if (!executor.onCommand(sender, this, label, args)) sender.sendMessage(usage.replace("<command>", label));
        return true;
    }
}
