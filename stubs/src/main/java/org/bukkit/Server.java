// Stand-in for the Minecraft server; see README. Loads plugins/*.jar, then reads console lines.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.event.player.PlayerLoginEvent.Result;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;
import org.yaml.snakeyaml.Yaml;

public class Server implements BukkitScheduler {
    final Map<String, OnlinePlayer> players = new LinkedHashMap<>();
    final CommandSender console = new CommandSender() {
        public void sendMessage(String message) { System.out.println(message); }
        public boolean hasPermission(String permission) { return true; }
    };
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final World world = new World();
    private final File dir;

    public Server(File dir) {
        this.dir = dir;
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        File[] jars = new File("plugins").listFiles((d, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) server.load(jar);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        server.stop();
        System.exit(0);
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(yml, new File(dir, "plugins/" + yml.get("name")));
        plugins.add(plugin);
        plugin.setEnabled(true);
    }

    public void stop() {
        for (JavaPlugin plugin : plugins) plugin.setEnabled(false);
    }

    public void run(String line) {
        String[] w = line.trim().split(" +");
        if (w[0].startsWith("/")) {
            command(console, w, 0);
        } else if (w[0].equals("join")) {
            join(new OnlinePlayer(w[1], Arrays.asList(w).subList(2, w.length)));
        } else {
            boolean verb = List.of("chat", "hurt", "state", "quit").contains(w[0]);
            OnlinePlayer p = players.get((verb ? w[1] : w[0]).toLowerCase());
            if (p == null) {
                System.out.println("No player " + (verb ? w[1] : w[0]) + " is online.");
                return;
            }
            switch (w[0]) {
                case "chat" -> {
                    // The chat event fires on the calling thread, unlike a real server, where
                    // player chat normally arrives asynchronously.
                    AsyncPlayerChatEvent e = pluginManager.callEvent(new AsyncPlayerChatEvent(p, line.trim().split(" +", 3)[2]));
                    if (!e.isCancelled()) System.out.println("<" + p.name + "> " + e.getMessage());
                }
                case "hurt" -> {
                    int n = Integer.parseInt(w[2]);
                    p.health = Math.max(0, p.health - n);
                    p.food = Math.max(0, p.food - n);
                }
                case "state" -> System.out.println(p);
                case "quit" -> {
                    players.remove(p.name.toLowerCase());
                    System.out.println(pluginManager.callEvent(new PlayerQuitEvent(p, p.name + " left the game")).getQuitMessage());
                }
                default -> command(p, w, 1);
            }
        }
    }

    private void join(OnlinePlayer p) {
        boolean full = players.size() >= Integer.getInteger("max-players", 20);
        PlayerLoginEvent login = pluginManager.callEvent(new PlayerLoginEvent(p, full ? Result.KICK_FULL : Result.ALLOWED));
        if (login.getResult() != Result.ALLOWED) {
            System.out.println(p.name + " could not log in: " + login.getResult());
            return;
        }
        players.put(p.name.toLowerCase(), p);
        System.out.println(pluginManager.callEvent(new PlayerJoinEvent(p, p.name + " joined the game")).getJoinMessage());
    }

    private void command(CommandSender sender, String[] w, int at) {
        String label = w[at].substring(w[at].startsWith("/") ? 1 : 0).toLowerCase();
        for (JavaPlugin plugin : plugins) {
            Command command = plugin.getCommand(label);
            if (command != null) {
                command.execute(sender, label, Arrays.copyOfRange(w, at + 1, w.length));
                return;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        // Runs the task at once on the calling thread and returns null. Bukkit instead runs it on
        // a later tick and returns a BukkitTask.
        task.run();
        return null;
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        // Starts a new thread per task and returns null, unlike Bukkit's scheduler, which returns
        // a BukkitTask.
        new Thread(task).start();
        return null;
    }

    class OnlinePlayer implements Player {
        final String name;
        final Collection<String> permissions;
        double health = 20;
        int food = 20;
        GameMode mode = GameMode.SURVIVAL;
        boolean allowFlight, flying, invulnerable;
        Location location = new Location(world, 0, world.getHighestBlockYAt(0, 0) + 1, 0);
        Inventory inventory;

        OnlinePlayer(String name, Collection<String> permissions) {
            this.name = name;
            this.permissions = permissions;
        }

        public String getName() { return name; }
        public String getDisplayName() { return name; }
        public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
        /**
         * Only the nodes written on the join line count, so plugin.yml defaults and operator
         * status grant nothing here, unlike Bukkit.
         */
        public boolean hasPermission(String permission) { return permissions.contains(permission); }
        public void setHealth(double health) { this.health = health; }
        public void setFoodLevel(int food) { this.food = food; }
        public void setGameMode(GameMode mode) { this.mode = mode; }
        public boolean getAllowFlight() { return allowFlight; }
        public void setAllowFlight(boolean allow) { allowFlight = allow; }
        public void setFlying(boolean flying) { this.flying = flying; }
        public boolean isInvulnerable() { return invulnerable; }
        public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }
        public World getWorld() { return location.getWorld(); }
        /**
         * Moves the player without firing a teleport event, unlike Bukkit.
         */
        public boolean teleport(Location location) { this.location = location; return true; }
        public void openInventory(Inventory inventory) { this.inventory = inventory; }

        @Override
        public String toString() {
            return name + ": health " + health + ", food " + food + ", " + mode + ", allowed to fly " + allowFlight
                    + ", flying " + flying + ", invulnerable " + invulnerable + ", at " + location + ", inventory " + inventory;
        }
    }
}
