// Stand-in for the Bukkit API: a FileConfiguration read and written as YAML by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    @Override
    public String saveToString(){
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(root);
    }

    // A file that is missing or can't be read gives an empty configuration.
    public static YamlConfiguration loadConfiguration(File file){
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = new FileReader(file)){
            Map<String, Object> loaded = new Yaml().load(reader);
            if (loaded != null){
                config.root = loaded;
            }
        } catch (IOException e){
            // Nothing saved yet.
        }
        return config;
    }
}
