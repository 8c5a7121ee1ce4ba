/*
 * Stand-in for the billing SDK's native library megjb, which cannot be had here.
 * CmgameApplication only loads it; this library has nothing to do but load.
 */
