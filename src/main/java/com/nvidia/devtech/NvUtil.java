package com.nvidia.devtech;

/** Holds the running game activity for the game's UI classes. */
public class NvUtil {
    public static NvEventQueueActivity activity;
}
