// Stand-in for the Bukkit API: a command from plugin.yml and the executor that the plugin sets.
package org.bukkit.command;

public class Command {
    private final String usage;
    private CommandExecutor executor;

    public Command(String usage){
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor){
        this.executor = executor;
    }

    // An executor that returns false makes the sender get the usage, <command> being the label.
    public void execute(CommandSender sender, String label, String[] args){
        if (!executor.onCommand(sender, this, label, args)){
            sender.sendMessage(usage.replace("<command>", label));
        }
    }
}
