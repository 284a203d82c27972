// Stand-in for Forge 43.
package net.minecraftforge.fml;

public enum LogicalSide { CLIENT, SERVER }
