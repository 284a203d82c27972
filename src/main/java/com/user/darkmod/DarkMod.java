/*
 * Registers the mod's blocks, items and two entity types through three deferred registers, then
 * wires attribute creation, renderers and render layers to the mod event bus, while onPlayerTick
 * runs on the Forge bus. On the server, each player tick at END raises a counter kept under
 * DarkModPlayTime in the player's persistent data. At timed intervals that tick may spawn a
 * watcher, or an EntityDarkMonster once the counter has reached 24000, at a random spot 40 to 80
 * blocks out, and every fifth tick it removes ghost torches around the player.
 * EntityAIExtinguishTorches produces the unlit torches, and a held item restores them.
 */
package com.user.darkmod;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(DarkMod.MODID)
public class DarkMod {
    public static final String MODID = "darkmod";

    /**
     * The suppliers given to these registers only run once the registers are attached to the mod
     * bus in the constructor, so RegistryObject.get() is only usable after that; this is why items
     * and eggs call get() inside their own suppliers.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);

    /**
     * Copies the properties of Blocks.f_50081_, forces the light level to 0 for every state and
     * takes its loot from Blocks.f_50081_, so breaking it drops what that block drops.
     */
    public static final RegistryObject<Block> UNLIT_TORCH =
            BLOCKS.register("unlit_torch", () -> new TorchBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50081_).m_60953_(state -> 0).m_60910_().m_60966_().lootFrom(() -> Blocks.f_50081_),
                    ParticleTypes.f_123762_
            ) {
                @Override
                public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
                    // Holding Items.f_42409_ in the hand used replaces this block with the default
                    // state of Blocks.f_50081_ and damages the held stack by 1, with the callback
                    // running m_21190_ for that same hand; returning SUCCESS skips the inherited
                    // handling, and any other item falls through to super.
                    if (player.m_21120_(hand).m_41720_() == Items.f_42409_) {
                        level.m_46597_(pos, Blocks.f_50081_.m_49966_());
                        player.m_21120_(hand).m_41622_(1, player, p -> p.m_21190_(hand));
                        return InteractionResult.SUCCESS;
                    }
                    return super.m_6227_(state, level, pos, player, hand, hit);
                }
            });

    /**
     * Wall counterpart of UNLIT_TORCH with identical properties and loot; its use handler differs
     * only in carrying the placement property over to the lit block.
     */
    public static final RegistryObject<Block> UNLIT_WALL_TORCH =
            BLOCKS.register("unlit_wall_torch", () -> new WallTorchBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50081_).m_60953_(state -> 0).m_60910_().m_60966_().lootFrom(() -> Blocks.f_50081_),
                    ParticleTypes.f_123762_
            ) {
                @Override
                public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
                    if (player.m_21120_(hand).m_41720_() == Items.f_42409_) {
                        // Starting from the default wall state would lose the current value of
                        // f_58119_, so it is copied from this unlit state when present, keeping
                        // the relit torch attached the same way.
                        BlockState defaultState = Blocks.f_50082_.m_49966_(); // Default wall torch
                        if (state.m_61138_(WallTorchBlock.f_58119_)) {
                            defaultState = defaultState.m_61124_(WallTorchBlock.f_58119_, state.m_61143_(WallTorchBlock.f_58119_));
                        }
                        level.m_46597_(pos, defaultState);
                        player.m_21120_(hand).m_41622_(1, player, p -> p.m_21190_(hand));
                        return InteractionResult.SUCCESS;
                    }
                    return super.m_6227_(state, level, pos, player, hand, hit);
                }
            });

    /**
     * One item serves both unlit blocks: StandingAndWallBlockItem places the standing or wall
     * block depending on the face clicked.
     */
    public static final RegistryObject<Item> UNLIT_TORCH_ITEM =
            ITEMS.register("unlit_torch", () -> new StandingAndWallBlockItem(UNLIT_TORCH.get(), UNLIT_WALL_TORCH.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40750_)));

    /**
     * Ghost torches give light 14 in every state and use particle f_123744_; they have no custom
     * use handler, and onPlayerTick deletes any that come near a player.
     */
    public static final RegistryObject<Block> GHOST_TORCH =
            BLOCKS.register("ghost_torch", () -> new TorchBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50081_).m_60953_(state -> 14).m_60910_().m_60966_().m_222994_(),
                    ParticleTypes.f_123744_
            ));

    public static final RegistryObject<Block> GHOST_WALL_TORCH =
            BLOCKS.register("ghost_wall_torch", () -> new WallTorchBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50081_).m_60953_(state -> 14).m_60910_().m_60966_().m_222994_(),
                    ParticleTypes.f_123744_
            ));

    /**
     * Both entity types share the 0.6 by 2.9 size and m_20702_(80); the id string passed to
     * m_20712_ matches each registry name.
     */
    public static final RegistryObject<EntityType<EntityDarkMonsterWatcher>> DARK_MONSTER_WATCHER =
            ENTITIES.register("dark_monster_watcher", () -> EntityType.Builder.m_20704_(EntityDarkMonsterWatcher::new, MobCategory.MONSTER).m_20699_(0.6F, 2.9F).m_20702_(80).m_20712_("dark_monster_watcher"));

    /**
     * The RegistryObject itself is passed rather than get(), so the egg resolves the entity type
     * lazily; 0x050505 and 0x1C1C1C are the two egg colours.
     */
    public static final RegistryObject<Item> DARK_MONSTER_WATCHER_SPAWN_EGG =
            ITEMS.register("dark_monster_watcher_spawn_egg", () -> new ForgeSpawnEggItem(DARK_MONSTER_WATCHER, 0x050505, 0x1C1C1C, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));

    public static final RegistryObject<EntityType<EntityDarkMonster>> DARK_MONSTER =
            ENTITIES.register("dark_monster", () -> EntityType.Builder.m_20704_(EntityDarkMonster::new, MobCategory.MONSTER).m_20699_(0.6F, 2.9F).m_20702_(80).m_20712_("dark_monster"));

    public static final RegistryObject<Item> DARK_MONSTER_SPAWN_EGG =
            ITEMS.register("dark_monster_spawn_egg", () -> new ForgeSpawnEggItem(DARK_MONSTER, 0x050505, 0x1C1C1C, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));

    /**
     * Registering this instance routes the non-static onPlayerTick to the Forge bus, while the
     * registers and setup listeners go to the mod bus.
     */
    public DarkMod() {
        MinecraftForge.EVENT_BUS.register(this);
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        ENTITIES.register(modEventBus);

        modEventBus.addListener(this::createAttributes);
        // registerRenderers refers to client rendering classes, so its listener is only added on
        // the client distribution; the client setup event itself only fires there.
        if (FMLEnvironment.dist == Dist.CLIENT) modEventBus.addListener(this::registerRenderers);
        modEventBus.addListener(this::clientSetup);
        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers NetworkHandler.register to the main thread after the parallel setup
        // phase instead of running it concurrently with other mods.
        event.enqueueWork(NetworkHandler::register);
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        // All four torch blocks get render layer m_110463_; the calls are queued with enqueueWork
        // so the shared layer map is written from the main thread.
        event.enqueueWork(() -> {
            ItemBlockRenderTypes.setRenderLayer(UNLIT_TORCH.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(UNLIT_WALL_TORCH.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(GHOST_TORCH.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(GHOST_WALL_TORCH.get(), RenderType.m_110463_());
        });
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires for both phases and on both logical sides; without this filter the
        // counter would advance more than once per tick, and the ServerLevel cast further down
        // would fail on the client.
        if (event.side != LogicalSide.SERVER || event.phase != TickEvent.Phase.END) return;
        var player = event.player;
        var level = player.f_19853_;

        // track playtime for increasing difficulty/new monster type
        var tag = player.getPersistentData();
        // ticksPlayed holds the value before this tick's increment, so the 24000 comparison below
        // uses last tick's count.
        int ticksPlayed = tag.m_128451_("DarkModPlayTime");
        tag.m_128405_("DarkModPlayTime", ticksPlayed + 1);

        // Spawning is attempted only while level.m_46462_() is true and only on every hundredth
        // value of f_19797_, and then only when no EntityDarkBase is in the 128-widened area and
        // m_188503_(4) returns 0.
        if (level.m_46462_() && player.f_19797_ % 100 == 0) {
            var monsters = level.m_45976_(EntityDarkBase.class, player.m_20191_().m_82400_(128.0D));
            if (monsters.isEmpty() && level.f_46441_.m_188503_(4) == 0) {
                // Picks a point on a ring around the player: with draws 0.25 and 0.5, angle is
                // pi/2 and dist is 60, so x stays at the player's x and z moves 60 ahead; the int
                // cast truncates toward zero, so -12.7 becomes -12.
                double angle = level.f_46441_.m_188500_() * Math.PI * 2.0D;
                double dist = 40.0D + level.f_46441_.m_188500_() * 40.0D;
                int x = (int) (player.m_20185_() + Math.cos(angle) * dist);
                int z = (int) (player.m_20189_() + Math.sin(angle) * dist);
                // The y coordinate of 0 is replaced by the height that m_5452_ reports for
                // MOTION_BLOCKING_NO_LEAVES, and both that position and the one above it must pass
                // m_46859_ or no spawn happens this time.
                BlockPos pos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, 0, z));
                if (level.m_46859_(pos) && level.m_46859_(pos.m_7494_())) {
                    // Before the count reaches 24000 this always yields a watcher; afterwards a
                    // monster needs m_188501_() to return at least 0.3, otherwise a watcher
                    // spawns.
                    if (ticksPlayed >= 24000 && level.f_46441_.m_188501_() >= 0.3F) {
                        EntityDarkMonster m = DARK_MONSTER.get().m_20615_(level);
                        if (m != null) {
                            // Adding 0.5 places the entity at the centre of the block column
                            // rather than on its corner; a null result from m_20615_ skips the
                            // spawn without error.
                            m.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
                            level.m_7967_(m);
                            level.m_5594_(null, pos, SoundEvents.f_11851_, SoundSource.HOSTILE, 1.5F, 0.1F);
                        }
                    } else {
                        EntityDarkMonsterWatcher w = DARK_MONSTER_WATCHER.get().m_20615_(level);
                        if (w != null) {
                            w.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
                            level.m_7967_(w);
                        }
                    }
                }
            }
        }

        // Extinguish ghost torches when player is close
        if (player.f_19797_ % 5 == 0) {
            // Scans a 7 by 5 by 7 box (245 positions) around the player every fifth value of
            // f_19797_, using offsets -3..3, -2..2 and -3..3.
            BlockPos pos = player.m_20183_();
            for (int x = -3; x <= 3; x++) {
                for (int y = -2; y <= 2; y++) {
                    for (int z = -3; z <= 3; z++) {
                        BlockPos checkPos = pos.m_7918_(x, y, z);
                        Block block = level.m_8055_(checkPos).m_60734_();
                        if (block == GHOST_TORCH.get() || block == GHOST_WALL_TORCH.get()) {
                            // Each ghost torch found is removed with m_7471_, a sound is played
                            // and 15 particles are sent from its centre; the ServerLevel cast
                            // relies on the SERVER check at the top.
                            level.m_7471_(checkPos, false);
                            level.m_5594_(null, checkPos, SoundEvents.f_11921_, SoundSource.HOSTILE, 0.4F, 0.5F);
                            ((ServerLevel)level).m_8767_(ParticleTypes.f_123755_, checkPos.m_123341_() + 0.5D, checkPos.m_123342_() + 0.5D, checkPos.m_123343_() + 0.5D, 15, 0.2D, 0.2D, 0.2D, 0.05D);
                        }
                    }
                }
            }
        }
    }

    /**
     * Both entity types get the same attribute set built on Monster.m_33035_; each living type
     * registered above needs an entry here before it can be created.
     */
    private void createAttributes(EntityAttributeCreationEvent event) {
        event.put(DARK_MONSTER_WATCHER.get(), Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 40.0D) // 40 HP
            .m_22268_(Attributes.f_22279_, 0.3D)
            .m_22268_(Attributes.f_22277_, 64.0D)
            .m_22265_());
        event.put(DARK_MONSTER.get(), Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 40.0D) // 40 HP
            .m_22268_(Attributes.f_22279_, 0.3D)
            .m_22268_(Attributes.f_22277_, 64.0D)
            .m_22265_());
    }
    
    /**
     * Both entity types use the same RenderDarkMonster renderer.
     */
    private void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(DARK_MONSTER_WATCHER.get(), RenderDarkMonster::new);
        event.registerEntityRenderer(DARK_MONSTER.get(), RenderDarkMonster::new);
    }
}
