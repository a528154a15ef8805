// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.client.main.Main;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final Level level = new Level();
    private boolean onGround = true;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    public float fallDistance;
    public boolean hurtMarked;

    public UUID getUUID() { return uuid; }
    public Level level() { return level; }
    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    /**
     * Always false in this stub, unlike Minecraft.
     */
    public boolean isInWater() { return false; }
    public float getYRot() { return 0; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    /**
     * Prints the id instead of playing a sound; volume and pitch are ignored.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) { Main.print("sound " + sound.location()); }
}
