/*
 * Starts up the plugin: on enable it attaches event listeners and command executors, prints a
 * coloured console banner built partly from config values, writes the default config, asks
 * UpdateChecker for the latest version and starts bStats metrics. The class also listens to login
 * events itself, to let permitted players past a full-server kick. Its onCommand answers commands
 * that have no executor of their own, chiefly slipstuffinfo, with a fixed help listing. Config
 * keys Version, PName and DevMode are read fresh at each banner and help call rather than cached,
 * so edits show after a config reload.
 */
package welleto.development.slipstuff;

import com.google.gson.JsonArray;

import welleto.development.slipstuff.SSUtilities.UpdateChecker;
import welleto.development.slipstuff.commands.funnmisc.Feed;
import welleto.development.slipstuff.commands.funnmisc.FlyCommand;
import welleto.development.slipstuff.commands.funnmisc.God;
import welleto.development.slipstuff.commands.funnmisc.Heal;
import welleto.development.slipstuff.commands.funnmisc.cookiez;
import welleto.development.slipstuff.commands.funnmisc.rtp.RandomTP;
import welleto.development.slipstuff.commands.funnmisc.trash;
import welleto.development.slipstuff.commands.gamemodes.gmadventure;
import welleto.development.slipstuff.commands.gamemodes.gmcreative;
import welleto.development.slipstuff.commands.gamemodes.gmspectator;
import welleto.development.slipstuff.commands.gamemodes.gmsurvival;
import welleto.development.slipstuff.commands.help.ssupport;
import welleto.development.slipstuff.events.AntiSwear;
import welleto.development.slipstuff.events.PlayerJoin;
import welleto.development.slipstuff.events.PlayerLeave;
import welleto.development.slipstuff.events.onDevTrue;

import java.util.logging.Logger;

import org.bstats.bukkit.Metrics;
import org.bstats.charts.SimplePie;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class SlipStuff extends JavaPlugin implements Listener {

    /**
     * Has no initializer, so it holds null until something assigns it; nothing in this class reads
     * or writes it.
     */
    public JsonArray invisible_list;

    @Override
    public void onEnable() {

        // Registered Events


        getServer().getPluginManager().registerEvents(new PlayerJoin(this), this);
        getServer().getPluginManager().registerEvents(new PlayerLeave(this), this);
        getServer().getPluginManager().registerEvents(new onDevTrue(this), this);
        getServer().getPluginManager().registerEvents(new AntiSwear(this), this);
        // Registers the plugin itself as a listener; without this the @EventHandler method below
        // never receives PlayerLoginEvent.
        getServer().getPluginManager().registerEvents(this, this);


        // Registered Commands

        getCommand("God").setExecutor(new God(this));
        // Each name passed to getCommand must be declared in plugin.yml, because Bukkit returns
        // null for an undeclared name and the chained setExecutor would then throw, stopping the
        // rest of onEnable.
        getCommand("rtp").setExecutor(new RandomTP());
        getCommand("gma").setExecutor(new gmadventure(this));
        getCommand("gmc").setExecutor(new gmcreative(this));
        getCommand("gms").setExecutor(new gmsurvival(this));
        getCommand("gmsp").setExecutor(new gmspectator(this));
        getCommand("feed").setExecutor(new Feed());
        // Both "feed" and "Feed" are looked up, and each is bound to a separate Feed instance.
        getCommand("Feed").setExecutor(new Feed());
        getCommand("Heal").setExecutor(new Heal());
        getCommand("ssupport").setExecutor(new ssupport());
        getCommand("cookiez").setExecutor(new cookiez());
        getCommand("trash").setExecutor(new trash());
        getCommand("fly").setExecutor(new FlyCommand(this));

        // Plugin startup logo

        System.out.println("____________________________________________");
        Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "|      SlipStuff by ExampleAuthor          |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "|    Twitter:https://links.example/tw      |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GREEN + "|    Discord:https://links.example/dc      |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GRAY + "|    SpigotMC:https://links.example/sp     |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.BLUE + "|----------------------------------------  |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_AQUA + "|      Plugin Started With Code 10         |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "|      Plugin & Trash Package Loaded       |");
        // Version and DevMode are read here, before saveDefaultConfig below; getConfig still falls
        // back to the bundled config.yml defaults, and a key found in neither prints as null for
        // the string or false for the boolean.
        Bukkit.getConsoleSender().sendMessage(ChatColor.LIGHT_PURPLE + "|             Version:    "+getConfig().getString("Version")+"            |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "|       Developer Mode Enabled?:  "+getConfig().getBoolean("DevMode")+"    |");



        System.out.println("|__________________________________________|");



        // Plugin startup updater :)

        getConfig().options().copyDefaults();
        // saveDefaultConfig writes the bundled config.yml to the plugin folder only when no file
        // exists there, so an edited config is not overwritten.
        saveDefaultConfig();


        final Logger logger = getLogger();

        // The callback compares the reported latest version, ignoring case, with the version in
        // plugin.yml, not the config's Version key. Any difference counts as an update: running
        // 1.4 with a reported 1.3 logs that a new update is available, while 1.4 against 1.4 logs
        // that there is none.
        new UpdateChecker(this, 90473).getVersion(latestVersion -> {
            if (this.getDescription().getVersion().equalsIgnoreCase(latestVersion)) {

                // There is not a new update available.

                logger.info("There is not a new update available.");
                logger.info("Checked via SpigotMC.org");


            } else {

                // There is a new update available.

                logger.info("There is a new update available.");
                logger.info("This is recommended to get the latest bug fixes and updates!");
                logger.info("Checked via SpigotMC.org");


            }
        });

// Plugin startup bstats

        int pluginId = 10965;
        // Starts bStats metrics under this plugin id; the pie chart added next reports a fixed
        // string value.
        Metrics metrics = new Metrics(this, pluginId);

        // Optional: Add custom charts
        metrics.addCustomChart(new SimplePie("chart_id", () -> "My value"));
    }



    /**
     * Prints a banner like the one in onEnable, with the stop code and a beta line, again reading
     * Version and DevMode from the config; nothing else is done on shutdown.
     */
    @Override
    public void onDisable() {
        // Plugin shutdown logo

        System.out.println("____________________________________________");
        Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "|      SlipStuff by ExampleAuthor          |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "|    Twitter:https://links.example/tw      |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GREEN + "|    Discord:https://links.example/dc      |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GRAY + "|    SpigotMC:https://links.example/sp     |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.BLUE + "|----------------------------------------  |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_AQUA + "|      Plugin Stopped With Code 50         |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "|      Plugin & Trash Package Stopped      |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "|               Beta Version               |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.LIGHT_PURPLE + "|             Version:    "+getConfig().getString("Version")+"            |");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "|       Developer Mode Enabled?:  "+getConfig().getBoolean("DevMode")+"     |");
        System.out.println("|__________________________________________|");

    }

    @EventHandler
    public void onPlayerLoginEvent(PlayerLoginEvent event) {
        // Only a KICK_FULL outcome is reconsidered; whitelist, ban and other kick results pass
        // through unchanged.
        if (event.getResult() == PlayerLoginEvent.Result.KICK_FULL) {
            // With a limit of 20 players and 20 online, a joining player holding
            // slipstuff.bypass.fullserver gets allow(), which sets the result to ALLOWED so they
            // join as the 21st, while one without the permission is still kicked.
            if (event.getPlayer().hasPermission("slipstuff.bypass.fullserver")) {
                event.allow();
            }
        }
    }

    /**
     * Bukkit routes a plugin command here only when it has no executor of its own, which in the
     * shown code means slipstuffinfo; commands given executors in onEnable never reach this
     * method.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Matches on the command's registered name rather than the typed label, so any alias of
        // slipstuffinfo takes this branch too.
        if(command.getName().equals("slipstuffinfo")) {
            // Both checks must pass: the console is refused even though it holds every permission,
            // and receives the plain message in the else branch.
            if (sender instanceof Player && sender.hasPermission("slipstuff.command.ssi")) {
                // Values are read on every call, so a reloaded config shows here at once; a key
                // missing from both the file and the defaults appears as null in the text.
                String pluginversion = getConfig().getString("Version");
                String PName = getConfig().getString("PName");
                boolean DevMode = getConfig().getBoolean("DevMode");

                // Respond with text
                Player player = (Player) sender;
                // The help, configuration and permission lines below are fixed strings, so they
                // must be kept in step by hand with plugin.yml and with the executors they
                // describe.
                player.sendMessage(ChatColor.DARK_GREEN + "----------SlipStuff Information----------");
                player.sendMessage(ChatColor.BLUE + "The version of the SlipStuff configuration file is " + ChatColor.GOLD + pluginversion);
                player.sendMessage(ChatColor.LIGHT_PURPLE + "Developer Mode: " + ChatColor.AQUA + DevMode);
                player.sendMessage(ChatColor.YELLOW + "Plugin Prefix: " +PName);
                player.sendMessage(ChatColor.LIGHT_PURPLE + "----------SlipStuff Command Help----------");
                player.sendMessage(ChatColor.BLUE + "/god == This will toggle you invincible ");
                player.sendMessage(ChatColor.AQUA + "/ungod == This will turn off /god");
                player.sendMessage(ChatColor.YELLOW + "/ssupport == This shows you the Discord URL.");
                player.sendMessage(ChatColor.DARK_GRAY + "/heal == This will restore your health to 20 HP.");
                player.sendMessage(ChatColor.GOLD + "/feed == This will restore your food to 20 FP.");
                player.sendMessage(ChatColor.AQUA + "/trash == This disposes of your trash.");
                player.sendMessage(ChatColor.GREEN + "/cookiez [cookiemonster],[monster] == This is me messing around.");
                player.sendMessage(ChatColor.GOLD + "/fly [IGN] == This allows you to fly.");
                player.sendMessage(ChatColor.YELLOW + "----------SlipStuff Configuration----------");
                player.sendMessage(ChatColor.DARK_BLUE + "You can change the PREFIX ('SlipStuff') to what ever you want!");
                player.sendMessage(ChatColor.DARK_AQUA + "You can change if this plugin is in DEVELOPER MODE. ");
                player.sendMessage(ChatColor.DARK_GREEN + "You can change the messages of the fly in config.yml");
                player.sendMessage(ChatColor.YELLOW + "You can change the messages of the god in config.yml");
                player.sendMessage(ChatColor.BLUE + "DevMode is in a testing phase.");
                player.sendMessage(ChatColor.DARK_RED + "Change if the max player queue kicks players who try to join if the server is full.");
                player.sendMessage(ChatColor.AQUA + "Change if particles are enabled for all players.");
                player.sendMessage(ChatColor.YELLOW + "Change if the anti phrase blocks specific key words set this to true in the config. ");
                player.sendMessage(ChatColor.GOLD + "To activate the full server bypass change 'serverfullkick' to true.");
                player.sendMessage(ChatColor.DARK_RED + "----------SlipStuff Permissions----------");
                player.sendMessage(ChatColor.AQUA + "slipstuff.command.feed == For the /feed command");
                player.sendMessage(ChatColor.LIGHT_PURPLE + "slipstuff.command.heal == For the /heal command");
                player.sendMessage(ChatColor.GOLD + "slipstuff.command.supportlink == For the /ssupport command");
                player.sendMessage(ChatColor.DARK_AQUA + "slipstuff.command.godtoggle == To toggle /god.");
                player.sendMessage(ChatColor.GOLD + "slipstuff.command.god == For the /god command");
                player.sendMessage(ChatColor.GRAY + "slipstuff.command.flyothers == Allows you to control other peoples /fly.");
                player.sendMessage(ChatColor.YELLOW + "slipstuff.command.trash == For the /trash command");
                player.sendMessage(ChatColor.DARK_RED +"slipstuff.command.cookiez == For the /cookiez command");
                player.sendMessage(ChatColor.BLUE + "slipstuff.command.fly == For the /fly command");
                player.sendMessage(ChatColor.DARK_GREEN + "slipstuff.command.developermode.true == When something triggers the plugin's developer mode.");
                player.sendMessage(ChatColor.DARK_PURPLE + "slipstuff.bypass.fullserver == This will allow you to bypass the maximum player slots that you or your host has set.");
                player.sendMessage(ChatColor.DARK_AQUA + "slipstuff.bypass.antiphrase == This will allow you to bypass the Antiphrase that you have enabled (OPTIONAL).");



            } else {
                // sendMessage is available on every CommandSender, so this refusal needs no cast,
                // unlike the Player-only help above.
                sender.sendMessage("You need to be a player with slipstuff.command.ssi to use that admin command!");
            }
        }

        // Returning true for every command, including names other than slipstuffinfo, stops Bukkit
        // from printing the usage text from plugin.yml.
        return true;
    }
}
