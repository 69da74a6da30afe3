// Stands in for the Youku cloud player's com.youku.cloud.player.VideoDefinition (not served).
package com.youku.cloud.player;

public enum VideoDefinition {
    VIDEO_HD
}
