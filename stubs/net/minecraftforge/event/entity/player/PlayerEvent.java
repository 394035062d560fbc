// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerEvent extends Event {
    private final EntityPlayer player;

    public PlayerEvent(EntityPlayer player) { this.player = player; }

    public EntityPlayer getEntityPlayer() { return player; }

    public static class BreakSpeed extends PlayerEvent {
        private final IBlockState state;
        private float newSpeed;

        /**
         * Forge's also keeps the original speed and the block position, and can be cancelled.
         */
        public BreakSpeed(EntityPlayer player, IBlockState state, float speed) { super(player); this.state = state; this.newSpeed = speed; }

        public IBlockState getState() { return state; }
        public float getNewSpeed() { return newSpeed; }
        public void setNewSpeed(float newSpeed) { this.newSpeed = newSpeed; }
    }

    public static class HarvestCheck extends PlayerEvent {
        private boolean canHarvest;

        /**
         * Forge's also carries the block state.
         */
        public HarvestCheck(EntityPlayer player, boolean canHarvest) { super(player); this.canHarvest = canHarvest; }

        public boolean canHarvest() { return canHarvest; }
        public void setCanHarvest(boolean canHarvest) { this.canHarvest = canHarvest; }
    }
}
