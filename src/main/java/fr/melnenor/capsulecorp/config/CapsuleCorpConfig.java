/*
 * Loads a TOML settings file once, when the class initialises. Each getter reads CONFIG on every
 * call, so later set or clear calls take effect at once.
 */
package fr.melnenor.capsulecorp.config;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;

/**
 * Settings from config/capsulecorp.toml; a missing file or key keeps the default.
 */
public final class CapsuleCorpConfig {
    /**
     * READ_NOTHING leaves the config empty when the file is absent, so every getter returns its
     * default.
     */
    public static final FileConfig CONFIG = FileConfig.builder("config/capsulecorp.toml", TomlFormat.instance())
            .onFileNotFound(FileNotFoundAction.READ_NOTHING)
            .build();

    static {
        CONFIG.load();
    }

    public static boolean returnEmptyCapsule() {
        return CONFIG.getOrElse("returnEmptyCapsule", true);
    }

    public static int postDeployStabilizationTicks() {
        return CONFIG.getOrElse("postDeployStabilizationTicks", 20);
    }
}
