// Stand-in.
package net.minecraft.server;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

/** A dedicated server with one level. */
public class MinecraftServer {
    private final ServerLevel overworld;

    /** Loads each SERVER config from <world>/serverconfig, as Forge does. */
    public MinecraftServer(Path worldDir, Difficulty difficulty) throws Exception {
        for (ModConfig config : ModLoadingContext.get().configs.values()) {
            if (config.type() != ModConfig.Type.SERVER) continue;
            Path path = Files.createDirectories(worldDir.resolve("serverconfig")).resolve(config.fileName());
            CommentedFileConfig file = CommentedFileConfig.builder(path).sync().preserveInsertionOrder().build();
            file.load();
            if (config.spec().correct(file) > 0) file.save();
            config.spec().setConfig(file);
        }
        this.overworld = new ServerLevel(difficulty);
    }

    public ServerLevel m_129783_() { return overworld; }
}
