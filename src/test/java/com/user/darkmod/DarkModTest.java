/*
 * Exercises the mod from end to end: registration, torch relighting, night spawning, ghost
 * torches, the behaviour of the watcher and the monster, and the client fog. Under JUnit's default
 * per-method lifecycle, each test gets a fresh level with seed 7 and a player at 0.5, 0, 0.5,
 * while the mod is loaded only once for the class. Helpers place entities, torches and walls, read
 * blocks back, and tick either the whole level or a single entity until a condition holds. Results
 * are read from the registries, block states, the level's event log, the player's persistent data
 * and the client's fog fields.
 */
package com.user.darkmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DarkModTest {
    /**
     * Built anew for each test, so blocks, entities and log lines never carry over from one test
     * to the next.
     */
    final ServerLevel level = new ServerLevel(7);
    /**
     * The player stands on y 0 in block 0,0,0, which is the origin that the tests measure
     * distances and logged positions against.
     */
    final ServerPlayer player = add(new ServerPlayer(level), 0.5, 0.5);

    /**
     * Static and run once for the whole class, because the registries it fills are static and
     * every test instance shares them.
     */
    @BeforeAll
    static void load() throws Exception { ModLoader.load(); }

    <T extends Entity> T add(T entity, double x, double z) {
        // Every entity placed this way stands at y 0. The method returns the entity with its own
        // type, so spawn and the player field keep the subclass.
        entity.m_6034_(x, 0, z);
        level.m_7967_(entity);
        return entity;
    }

    <T extends Entity> T spawn(Supplier<EntityType<T>> type, double x, double z) { return add(type.get().m_20615_(level), x, z); }

    /**
     * Returns only the block type, not its state; tests that need a wall torch's facing read the
     * state directly.
     */
    Block block(int x, int y, int z) { return level.m_8055_(new BlockPos(x, y, z)).m_60734_(); }

    /**
     * Sets a block at x, 0, z. A null facing keeps the default state, which standing torches need;
     * any other facing sets the WallTorchBlock facing property, so only blocks that have that
     * property may be given one.
     */
    void torch(int x, int z, Block block, Direction facing) {
        BlockState state = block.m_49966_();
        level.m_46597_(new BlockPos(x, 0, z), facing == null ? state : state.m_61124_(WallTorchBlock.f_58119_, facing));
    }

    /**
     * Fills y 0 to 3, four blocks, which covers the player's eye at 1.53 (1.8 × 0.85); passing AIR
     * clears the wall again.
     */
    void wall(int x, int z, Block block) {
        for (int y = 0; y < 4; y++) level.m_46597_(new BlockPos(x, y, z), block.m_49966_());
    }

    /**
     * Tests done before each step and stops as soon as it holds, or after bound steps, and then
     * fails if it still does not hold. With a null entity the whole level ticks. Otherwise only
     * that entity ticks, so the day time and every other entity stay frozen. A condition that
     * already holds runs no ticks.
     */
    void tickUntil(Entity entity, int bound, Supplier<Boolean> done) {
        for (int i = 0; i < bound && !done.get(); i++) if (entity == null) level.tick(); else entity.m_8119_();
        assertTrue(done.get());
    }

    /**
     * Finds every EntityDarkBase that the level reports in the box built from the player's bounds
     * and 200; the spawning tests use it to see what the mod has added.
     */
    List<EntityDarkBase> darkEntities() { return level.m_45976_(EntityDarkBase.class, player.m_20191_().m_82400_(200)); }

    @Test
    @SuppressWarnings("unchecked")
    void loadRegistersBlocksItemsEntitiesRenderersAndLayers() {
        // All four torch blocks must have been given the layer that RenderType.m_110463_ returns;
        // a block that was never given a layer reads null and fails.
        for (String name : List.of("unlit_torch", "unlit_wall_torch", "ghost_torch", "ghost_wall_torch")) {
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("darkmod", name));
            assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.LAYERS.get(block), name);
        }
        // A single item carries both unlit blocks, the standing one and the wall one, and is
        // placed in tab f_40750_.
        var torchItem = (StandingAndWallBlockItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("darkmod", "unlit_torch"));
        assertSame(DarkMod.UNLIT_TORCH.get(), torchItem.block);
        assertSame(DarkMod.UNLIT_WALL_TORCH.get(), torchItem.wallBlock);
        assertEquals(CreativeModeTab.f_40750_, torchItem.properties.tab);
        // For each monster, the spawn egg must produce exactly that type, and the type must build
        // an entity with 40 health whose renderer names a texture file that exists.
        for (String name : List.of("dark_monster", "dark_monster_watcher")) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("darkmod", name));
            var egg = (ForgeSpawnEggItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("darkmod", name + "_spawn_egg"));
            assertSame(type, egg.getType());
            assertEquals(CreativeModeTab.f_40753_, egg.properties.tab);
            // Building the entity throws IllegalStateException if the type was registered without
            // attributes, so this line also checks that attributes were registered.
            var entity = (EntityDarkBase) type.m_20615_(level);
            assertEquals(40.0F, entity.health);
            var provider = (EntityRendererProvider<EntityDarkBase>) RegisterRenderers.PROVIDERS.get(type);
            // texture throws when the file is not found under assets on the class path, so
            // reaching assertNotNull already proves that the file exists.
            assertNotNull(provider.create(new EntityRendererProvider.Context()).texture(entity));
        }
    }

    InteractionResult use(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // Calls the block's m_6227_ on its current state, with the player's main hand, and returns
        // what that call reports.
        return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
    }

    @Test
    void flintAndSteelRelightsUnlitTorchesAndOtherItemsDoNot() {
        ItemStack flint = new ItemStack(Items.f_42409_);
        player.setItemInHand(InteractionHand.MAIN_HAND, flint);
        torch(1, 0, DarkMod.UNLIT_TORCH.get(), null);
        torch(2, 0, DarkMod.UNLIT_WALL_TORCH.get(), Direction.EAST);
        assertEquals(InteractionResult.SUCCESS, use(new BlockPos(1, 0, 0)));
        // One use costs the held stack one point of damage, taking it from 0 to 1.
        assertEquals(1, flint.getDamageValue());
        assertEquals(InteractionResult.SUCCESS, use(new BlockPos(2, 0, 0)));
        assertSame(Blocks.f_50081_, block(1, 0, 0));
        assertSame(Blocks.f_50082_, block(2, 0, 0));
        // The wall torch keeps its EAST facing when it is swapped from the unlit block to
        // Blocks.f_50082_.
        assertEquals(Direction.EAST, level.m_8055_(new BlockPos(2, 0, 0)).m_61143_(WallTorchBlock.f_58119_));

        // With any other item in hand, here the unlit torch item itself, the use passes and the
        // block stays unlit.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(DarkMod.UNLIT_TORCH_ITEM.get()));
        torch(1, 0, DarkMod.UNLIT_TORCH.get(), null);
        assertEquals(InteractionResult.PASS, use(new BlockPos(1, 0, 0)));
        assertSame(DarkMod.UNLIT_TORCH.get(), block(1, 0, 0));
    }

    @Test
    void nightBringsOneWatcherOnTheGround40To80BlocksAwayAndDayNone() {
        // For 2000 ticks from the level's starting day time nothing spawns, yet DarkModPlayTime
        // rises by one on each level tick, to 2000.
        for (int i = 0; i < 2000; i++) level.tick();
        assertTrue(darkEntities().isEmpty());
        assertEquals(2000, player.getPersistentData().m_128451_("DarkModPlayTime"));
        // From day time 13000, the first dark entity must appear within 4000 ticks.
        level.dayTime = 13000;
        tickUntil(null, 4000, () -> !darkEntities().isEmpty());
        EntityDarkBase watcher = darkEntities().get(0);
        assertInstanceOf(EntityDarkMonsterWatcher.class, watcher);
        // m_20280_ gives the squared distance, hence the root. The bounds allow one block of slack
        // around 40 to 80: 40.3 passes and 38.9 fails.
        double distance = Math.sqrt(watcher.m_20280_(player));
        assertTrue(distance > 39 && distance < 81, "at " + distance);
        assertEquals(0, watcher.m_20186_());
        // After 2000 more ticks the list is still exactly that one watcher: no second entity has
        // spawned and the watcher has not been removed.
        for (int i = 0; i < 2000; i++) level.tick();
        assertEquals(List.of(watcher), darkEntities());
    }

    @Test
    void after24000PlayedTicksDarkMonstersComeWithTheirSound() {
        // The stored play time already reaches the threshold in the test's name from the first
        // tick.
        player.getPersistentData().m_128405_("DarkModPlayTime", 24000);
        level.dayTime = 13000;
        tickUntil(null, 8000, () -> {
            // Watchers are discarded inside the condition, which runs before every tick, so the
            // wait ends only when some other kind of dark entity is present, within 8000 ticks.
            darkEntities().stream().filter(e -> e instanceof EntityDarkMonsterWatcher).forEach(Entity::m_146870_);
            return !darkEntities().isEmpty();
        });
        assertInstanceOf(EntityDarkMonster.class, darkEntities().get(0));
        // Only the start of the log line is matched, so the sound's position is not checked.
        assertTrue(level.log.stream().anyMatch(line -> line.startsWith("sound f_11851_ HOSTILE")));
    }

    @Test
    void ghostTorchesWithinReachOfThePlayerVanish() {
        // Ghost torches at 2,0,1 and -3,0,0 lie about 2.2 and 3 blocks from the player's block and
        // must be gone within five ticks, while the one at 6,0,0, six blocks off, must stay.
        torch(2, 1, DarkMod.GHOST_TORCH.get(), null);
        torch(-3, 0, DarkMod.GHOST_WALL_TORCH.get(), Direction.WEST);
        torch(6, 0, DarkMod.GHOST_TORCH.get(), null);
        for (int i = 0; i < 5; i++) level.tick();
        assertSame(Blocks.AIR, block(2, 0, 1));
        assertSame(Blocks.AIR, block(-3, 0, 0));
        assertSame(DarkMod.GHOST_TORCH.get(), block(6, 0, 0));
        // The torch at 2,0,1 logs one sound and 15 particles at its own position.
        assertTrue(level.log.containsAll(List.of("sound f_11921_ HOSTILE at 2,0,1", "particles f_123755_ x15 at 2,0,1")));
    }

    @Test
    void watcherWatchesAndVanishesOnlyWhenSeen() {
        // The watcher stands ten blocks along +z from the player.
        var watcher = spawn(DarkMod.DARK_MONSTER_WATCHER, 0.5, 10.5);
        // The player looks along +x, away from the watcher; after one tick the watcher's look
        // target must still be the player.
        player.view = new Vec3(1, 0, 0);
        watcher.m_8119_();
        assertSame(player, watcher.m_21563_().target);
        // The view now points from the player's eye straight at the watcher's eye; its length
        // stays about 10 and is not normalised.
        player.view = new Vec3(0, watcher.m_20188_() - player.m_20188_(), 10);
        // A stone wall at z 5 blocks the line between them, so the watcher stays. Once the wall is
        // cleared, the next tick removes the watcher and logs 30 particles and a sound at its
        // position.
        wall(0, 5, Blocks.STONE);
        watcher.m_8119_();
        assertTrue(level.entities.contains(watcher));
        wall(0, 5, Blocks.AIR);
        watcher.m_8119_();
        assertFalse(level.entities.contains(watcher));
        assertTrue(level.log.containsAll(List.of("particles f_123755_ x30 at 0,1,10", "sound f_11852_ HOSTILE at 0,0,10")));
    }

    @Test
    void teleportAwayLandsOnGroundWithin32BlocksOrStaysWhenNothingFits() {
        // Starting from 0.5, 0, 0.5, the watcher must land somewhere else within 32 blocks on x
        // and z, still at y 0.
        var watcher = spawn(DarkMod.DARK_MONSTER_WATCHER, 0.5, 0.5);
        watcher.teleportAway();
        assertNotEquals(0.5, watcher.m_20185_());
        assertTrue(Math.abs(watcher.m_20185_() - 0.5) <= 32 && Math.abs(watcher.m_20189_() - 0.5) <= 32);
        assertEquals(0, watcher.m_20186_());
        // At y -40 no landing place is found, so the watcher must stay in block 0,-40,0.
        watcher.m_6034_(0.5, -40, 0.5);
        watcher.teleportAway();
        assertEquals(new BlockPos(0, -40, 0), watcher.m_20183_());
    }

    @Test
    void monsterDousesTorchesBesideItKeepingTheWallFacing() {
        // Torches stand beside the monster at 1,0,0 and 0,0,1. Only the monster ticks, for up to
        // 2000 ticks, until both have become the unlit blocks.
        var monster = spawn(DarkMod.DARK_MONSTER, 0.5, 0.5);
        torch(1, 0, Blocks.f_50081_, null);
        torch(0, 1, Blocks.f_50082_, Direction.SOUTH);
        tickUntil(monster, 2000, () -> block(1, 0, 0) == DarkMod.UNLIT_TORCH.get() && block(0, 0, 1) == DarkMod.UNLIT_WALL_TORCH.get());
        assertEquals(Direction.SOUTH, level.m_8055_(new BlockPos(0, 0, 1)).m_61143_(WallTorchBlock.f_58119_));
        // A second monster stands 20 blocks away, about six blocks from a torch. While it ticks
        // alone, the first monster stays frozen.
        var far = spawn(DarkMod.DARK_MONSTER, 0.5, 20.5);
        torch(6, 20, Blocks.f_50081_, null);
        // The navigation's x must reach 6, the torch's x. Five ticks later the navigation target
        // must be null while x is still 6.
        tickUntil(far, 2000, () -> far.m_21573_().x == 6);
        for (int i = 0; i < 5; i++) far.m_8119_();
        assertNull(far.m_21573_().target);
        assertEquals(6, far.m_21573_().x);
    }

    @Test
    void monsterStalksTheNearestPlayerAndStopsWithinTwoBlocks() {
        // Ten blocks away, a single tick must aim both navigation and look at the player, with
        // navigation speed 1.3.
        var monster = spawn(DarkMod.DARK_MONSTER, 0.5, 10.5);
        monster.m_8119_();
        assertSame(player, monster.m_21573_().target);
        assertEquals(1.3, monster.m_21573_().speed);
        assertSame(player, monster.m_21563_().target);
        // At z 2.0 the monster is 1.5 blocks from the player at z 0.5. A fresh EntityAIStalkPlayer
        // must still report m_8036_ true, yet after m_8037_ the navigation must not be moving.
        monster.m_6034_(0.5, 0, 2.0);
        var stalk = new EntityAIStalkPlayer(monster);
        assertTrue(stalk.m_8036_());
        stalk.m_8037_();
        assertFalse(monster.m_21573_().moving);
    }

    @Test
    void monsterWhispersAndPlantsOneGhostTorchAfter200Ticks() {
        // The monster is 20 blocks from the player, and only the monster ticks.
        var monster = spawn(DarkMod.DARK_MONSTER, 20.5, 0.5);
        Supplier<List<String>> planted = () -> level.log.stream().filter(line -> line.startsWith("block darkmod:ghost_torch")).toList();
        // 199 ticks plant nothing. The first ghost torch must appear within the next 2000 ticks,
        // and 299 ticks after that there must still be only one.
        for (int i = 0; i < 199; i++) monster.m_8119_();
        assertTrue(planted.get().isEmpty());
        tickUntil(monster, 2000, () -> !planted.get().isEmpty());
        for (int i = 0; i < 299; i++) monster.m_8119_();
        assertEquals(1, planted.get().size());
        // Parses the position after the first ' at ' in the log line, which BlockPos writes as
        // x,y,z.
        String[] at = planted.get().get(0).split(" at ")[1].split(",");
        BlockPos pos = new BlockPos(Integer.parseInt(at[0]), Integer.parseInt(at[1]), Integer.parseInt(at[2]));
        // A squared distance above 25 means more than five blocks from block 0,0,0, with at most
        // 12 on x and on z. For example, 10,0,3 gives 109 and passes, while 3,0,4 gives exactly 25
        // and fails.
        assertTrue(pos.m_123331_(new BlockPos(0, 0, 0)) > 25 && Math.abs(pos.x()) <= 12 && Math.abs(pos.z()) <= 12, "at " + pos);
        // The block below the torch must have collision, so the torch stands on something solid.
        assertTrue(level.m_8055_(pos.m_7495_()).hasCollision());
        // Both AMBIENT sounds are logged at 0,0,0, the player's block.
        assertTrue(level.log.containsAll(List.of("sound f_11689_ AMBIENT at 0,0,0", "sound f_12070_ AMBIENT at 0,0,0")));
    }

    @Test
    void closeMonsterScaresHurtsDousesTorchesAndLeavesUnlessAWallIsBetween() {
        // ScarePacket's handler plays its sound through the level and player of
        // Minecraft.m_91087_(), so both are set before the monster ticks; the f_11852_ sound at
        // 0,0,0 asserted below comes from that call.
        Minecraft.m_91087_().f_91073_ = level;
        Minecraft.m_91087_().f_91074_ = player;
        // A stone wall at x 1 stands between the player at 0.5 and the monster at 2.0, 1.5 blocks
        // apart. While the wall is there, the monster is still present after its first tick.
        wall(1, 0, Blocks.STONE);
        var monster = spawn(DarkMod.DARK_MONSTER, 2.0, 0.5);
        torch(22, 0, Blocks.f_50081_, null);
        torch(2, 10, Blocks.f_50082_, Direction.EAST);
        torch(37, 0, Blocks.f_50081_, null);
        monster.m_8119_();
        assertTrue(level.entities.contains(monster));
        // With the wall cleared, the next tick must play both sounds and take the player's health
        // from 20 to 16. It must douse the torches about 20 and 10 blocks away, keeping the wall
        // torch's facing, and leave the one about 35 blocks away lit. The monster must then be
        // gone.
        wall(1, 0, Blocks.AIR);
        monster.m_8119_();
        assertTrue(level.log.containsAll(List.of("sound f_11852_ HOSTILE at 0,0,0", "sound f_11850_ HOSTILE at 0,0,0")));
        assertEquals(16.0F, player.health);
        assertSame(DarkMod.UNLIT_TORCH.get(), block(22, 0, 0));
        assertEquals(Direction.EAST, level.m_8055_(new BlockPos(2, 0, 10)).m_61143_(WallTorchBlock.f_58119_));
        assertSame(DarkMod.UNLIT_WALL_TORCH.get(), block(2, 0, 10));
        assertSame(Blocks.f_50081_, block(37, 0, 0));
        assertFalse(level.entities.contains(monster));
    }

    @Test
    void fogClosesInNearDarkEntitiesAndLiftsWhenTheyAreGone() {
        Minecraft client = Minecraft.m_91087_();
        client.f_91073_ = level;
        client.f_91074_ = player;
        // With a watcher 20 blocks away, frames are rendered until the far distance falls to 14.5
        // or below, at most 1000 frames. The distance must end between 14 and 14.5, with red below
        // 0.15 and blue below 0.2.
        var watcher = spawn(DarkMod.DARK_MONSTER_WATCHER, 20.5, 0.5);
        for (int frame = 0; frame < 1000 && client.fogFar > 14.5F; frame++) client.renderFog();
        assertTrue(client.fogFar >= 14.0F && client.fogFar <= 14.5F, "far " + client.fogFar);
        assertTrue(client.fogRed < 0.15F && client.fogBlue < 0.2F);
        // With the watcher gone, frames run until the far distance is back at 192. The colour must
        // then equal the values renderFog starts from.
        watcher.m_146870_();
        for (int frame = 0; frame < 1000 && client.fogFar < 192.0F; frame++) client.renderFog();
        client.renderFog(); // the colour of a frame is asked for before its distance
        assertEquals(192.0F, client.fogFar);
        assertArrayEquals(new float[] {0.47F, 0.65F, 1.0F}, new float[] {client.fogRed, client.fogGreen, client.fogBlue});
    }
}
