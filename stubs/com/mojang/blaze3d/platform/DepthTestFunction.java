// Stand-in for Minecraft's depth test functions.
package com.mojang.blaze3d.platform;

public enum DepthTestFunction { NO_DEPTH_TEST }
