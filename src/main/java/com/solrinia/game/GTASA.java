package com.solrinia.game;

import com.nvidia.devtech.NvEventQueueActivity;

/** The game's activity as the launcher starts it. */
public class GTASA extends NvEventQueueActivity {
}
