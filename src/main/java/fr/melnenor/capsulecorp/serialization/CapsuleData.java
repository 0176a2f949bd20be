package fr.melnenor.capsulecorp.serialization;

import net.minecraft.nbt.CompoundTag;

/**
 * Reads the tag that StoredContaptionEntity stores.
 */
public final class CapsuleData {
    public static int getBlockCount(CompoundTag stored) {
        // A missing key reads as 0.
        return stored.getInt("block_count");
    }
}
